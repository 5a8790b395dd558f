/*
 * On a click it opens H5 page 11 with an empty parameter map, but only when the price view reports
 * a logged-in user.
 */
package app.ui.listener;

import app.click.ClickListener;
import app.nav.JumpRouter;

import com.pelsavo.novel.customview.user.UserPriceView;

import java.util.HashMap;

public class LoginClickListener implements ClickListener {
    public final UserPriceView view;

    public LoginClickListener(UserPriceView view) {
        this.view = view;
    }

    @Override
    public void onClick() {
        if(view.isLogin())
            JumpRouter.openH5Page(view.context, 11, new HashMap<>());
    }
}
