/*
 * Applies the brightness picked on the reading settings dialog's seek bar only when a drag ends;
 * the other two callbacks are empty, so dragging alone changes nothing.
 */
package app.pagereader.listener;

import android.widget.SeekBar;

import com.pelsavo.novel.pagereader.utils.BrightnessUtils;
import com.pelsavo.novel.pagereader.utils.ReadSettingManager;
import com.pelsavo.novel.pagereader.view.ReadSettingDialog;

public class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ReadSettingDialog dialog;

    public BrightnessSeekBarListener(ReadSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // The auto brightness box is unchecked before the manual value is applied to the activity
        // and saved in the settings singleton.
        if (dialog.mCbBrightnessAuto.isChecked()) {
            dialog.mCbBrightnessAuto.setChecked(false);
        }
        BrightnessUtils.setBrightness(dialog.mActivity, progress);
        ReadSettingManager.getInstance().setBrightness(progress);
    }
}
