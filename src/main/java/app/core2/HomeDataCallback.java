package app.core2;

import android.content.Context;

import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.bean.base.ComBaseBean;
import com.pelsavo.novel.http.HttpCallLinster;

import java.util.ArrayList;

/**
 * Stores the fetched dialog configs and tries the in-app dialog. The bookrack dialog is tried only
 * when MainActivity is on the shelf (index 3, or 2 without the welfare tab). An empty response
 * clears the cache. A request error leaves it unchanged.
 */
public class HomeDataCallback implements HttpCallLinster {
    public final RecommendDialogManager manager;
    public final Context context;

    public HomeDataCallback(RecommendDialogManager recommendDialogManager,Context context) {
        this.manager = recommendDialogManager;
        this.context = context;
    }

    @Override
    public void errorMsg(String msg) {
    }

    @Override
    public void success(ComBaseBean baseBean) {
        if(baseBean==null||baseBean.getData()==null){
            manager.clearCache();
            return;
        }
        RecommendDialogManager.setDialogList(manager,((ArrayList)baseBean.getData()));
        manager.saveDialogConfigs(RecommendDialogManager.getDialogList(manager));
        if(context!=null){
            manager.showInApp(context,null);
            if(context instanceof MainActivity&& ((MainActivity)context).currentIndex == (SystemInfoStore.getInstance().getWelf_sw() == 1 ? 3 : 2)){
                manager.showInBookrack(context, null);
            }
        }
    }

    @Override
    public void complete() {

    }
}
