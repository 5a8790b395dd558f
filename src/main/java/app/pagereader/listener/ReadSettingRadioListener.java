/*
 * Maps the three text height radio buttons of the reading settings dialog to 8, 16 and 24 sp,
 * converted to pixels, and passes each to the page loader along with the saved text size.
 */
package app.pagereader.listener;

import android.widget.RadioGroup;

import com.adnovel.jisu.R;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.pagereader.view.ReadSettingDialog;

public class ReadSettingRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final ReadSettingDialog dialog;

    public ReadSettingRadioListener(ReadSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, changes nothing.
        switch (checkedId) {
            case R.id.read_setting_rg_tx_height1:
                // The text size is reread from the settings each time, so only the second value
                // differs between the three buttons.
                dialog.mPageLoader.setTextSize(dialog.mSettingManager.getTextSize(), ScreenUtils.spToPx(8));
                break;

            case R.id.read_setting_rg_tx_height2:
                dialog.mPageLoader.setTextSize(dialog.mSettingManager.getTextSize(), ScreenUtils.spToPx(16));
                break;

            case R.id.read_setting_rg_tx_height3:
                dialog.mPageLoader.setTextSize(dialog.mSettingManager.getTextSize(), ScreenUtils.spToPx(24));
                break;
            default:
                break;
        }
    }
}
