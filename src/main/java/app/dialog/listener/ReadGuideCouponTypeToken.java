/*
 * Gson TypeToken subclass that captures the generic type ComBaseBean<GiveCouponBean> so a response
 * can be parsed into that shape; the dialog field is only stored.
 */
package app.dialog.listener;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.bean.user.GiveCouponBean;
import com.pelsavo.novel.customview.dialog.ReadGuideDialog;

public class ReadGuideCouponTypeToken extends TypeToken<ComBaseBean<GiveCouponBean>> {

    public final ReadGuideDialog readGuideDialog;

    public ReadGuideCouponTypeToken(ReadGuideDialog dialog) {
        this.readGuideDialog = dialog;
    }
}
