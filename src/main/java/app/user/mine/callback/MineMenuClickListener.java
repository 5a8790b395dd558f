/*
 * Click handler for the mine fragment's menu: it looks up the clicked item by position and picks
 * an action by the item's display name. Depending on the name, it opens either an H5 page through
 * JumpRouter or a native activity. Names that match no branch do nothing.
 */
package app.user.mine.callback;

import android.content.Intent;

import app.nav.JumpRouter;

import com.pelsavo.novel.ui.shelf.activity.BookHistoryActivity;
import com.pelsavo.novel.ui.user.activity.PreferenceActivity;
import com.pelsavo.novel.ui.user.activity.SetActivity;
import com.pelsavo.novel.ui.user.fragment.MineFragment;

import app.callbacks.IndexCallback;

import java.util.HashMap;

public class MineMenuClickListener  implements IndexCallback {

    public final MineFragment fragment;

    public MineMenuClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(int position) {
        // Each branch reads the item at the same position again, so position must be a valid index
        // into the fragment's menu list. The match is on the exact name text, so renaming a menu
        // entry drops its action without any error.
        if (MineFragment.getMenuItemsOf(fragment).get(position).getName().equals("消息")) {
            JumpRouter.openH5Page(fragment.getContext(),8,null);
        } else if (MineFragment.getMenuItemsOf(fragment).get(position).getName().equals("我的福利")) {
            // Only 我的福利 requires a login; when isLogin is false the click is dropped here.
            if(!fragment.isLogin())
            {return;}//判断是否已登录
            JumpRouter.openH5Page(fragment.getContext(),2,new HashMap<String,String>());

        }
        else if (MineFragment.getMenuItemsOf(fragment).get(position).getName().equals("阅读历史")) {
            Intent intent = new Intent(fragment.getContext(), BookHistoryActivity.class);
            fragment.startActivity(intent);
        } else if (MineFragment.getMenuItemsOf(fragment).get(position).getName().equals("偏好设置")) {
            Intent intent = new Intent(fragment.getContext(), PreferenceActivity.class);
            fragment.startActivity(intent);
        }
        else if (MineFragment.getMenuItemsOf(fragment).get(position).getName().equals("联系客服")) {
            JumpRouter.openH5Page(fragment.getContext(),13,null);
        } else if (MineFragment.getMenuItemsOf(fragment).get(position).getName().equals("设置")) {
            Intent intent = new Intent(fragment.getContext(), SetActivity.class);
            fragment.startActivity(intent);
        }
    }
}
