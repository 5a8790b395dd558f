/*
 * Gson type token for ArrayList<HomeChannelBean>. Because it is a subclass, the generic element
 * type is kept at runtime, so a JSON channel list can be parsed into HomeChannelBean objects.
 */
package app.home.listener;

import com.google.gson.reflect.TypeToken;
import com.pelsavo.novel.bean.home.HomeChannelBean;
import com.pelsavo.novel.ui.home.fragment.HomeFragment;

import java.util.ArrayList;

/**
 * 频道列表数据类型(Gson解析用)
 * TypeToken<ArrayList<HomeChannelBean>>
 */
public class HomeChannelListToken extends TypeToken<ArrayList<HomeChannelBean>> {

    private final HomeFragment fragment;

    public HomeChannelListToken(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
