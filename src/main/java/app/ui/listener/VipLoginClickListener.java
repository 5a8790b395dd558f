/*
 * On a click it opens H5 page 6 with null parameters, but only when the top VIP view reports a
 * logged-in user. Otherwise the click does nothing.
 */
package app.ui.listener;

import android.view.View;

import app.nav.JumpRouter;

import com.pelsavo.novel.customview.user.UserTopVipView;

public class VipLoginClickListener implements View.OnClickListener {
    public final UserTopVipView topVipView;

    public VipLoginClickListener(UserTopVipView topVipView) {
        this.topVipView = topVipView;
    }

    @Override
    public void onClick(View v) {
        if (topVipView.isLogin()) {
            JumpRouter.openH5Page(topVipView.context, 6, null);
        }
    }
}
