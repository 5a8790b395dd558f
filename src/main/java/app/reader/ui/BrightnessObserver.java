/*
 * Watches system brightness settings, and while the reader's setting dialog says brightness
 * follows the system, re-applies the system brightness through BrightnessUtils.
 */
package app.reader.ui;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.pelsavo.novel.pagereader.base.ReadBaseMVPActivity;
import com.pelsavo.novel.pagereader.utils.BrightnessUtils;

public class BrightnessObserver extends ContentObserver
{
    public final ReadBaseMVPActivity activity;

    public BrightnessObserver(ReadBaseMVPActivity mainActivity, Handler handler) {
        super(handler);
        activity = mainActivity;
    }
    @Override
    public void onChange(boolean selfChange)
    {
       // The one-argument form forwards with a null uri; null matches none of the three uris, so
       // such changes do nothing.
       this.onChange(selfChange,null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange);
        if (!selfChange) {
            try {
                // Changes to the brightness mode setting itself are skipped. On a brightness
                // change with manual mode, the current system value is applied. On an adjustment
                // change while auto brightness is on, the default is restored.
                if (activity.mSettingDialog.isBrightFollowSystem() && !activity.BRIGHTNESS_MODE_URI.equals(uri)) {
                    if (activity.BRIGHTNESS_URI.equals(uri) && !BrightnessUtils.isAutoBrightness(activity)) {
                        BrightnessUtils.setBrightness(activity, BrightnessUtils.getScreenBrightness(activity));
                    } else if (activity.BRIGHTNESS_ADJ_URI.equals(uri) && BrightnessUtils.isAutoBrightness(activity)) {
                        BrightnessUtils.setDefaultBrightness(activity);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
