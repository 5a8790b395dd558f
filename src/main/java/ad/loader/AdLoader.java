package ad.loader;

import android.view.ViewGroup;

import com.pelsavo.ad.QqjAdConf;
import com.pelsavo.ad.QqjAdItem;

/**
 * <p>广告加载类
 * 负责加载和管理一个广告
 *
 */
public interface AdLoader<C> {

    /**
     * <p>加载广告</p>
     *
     * @param adItem 广告信息
     * @param config 广告尺寸配置
     * @param parent 容器（可传null）
     * @param listener 回调
     * @return boolean 是否已发起广告加载
     */
    boolean load(QqjAdItem adItem, QqjAdConf config, ViewGroup parent, C listener);

    /**
     * 停止管理并释放资源
     */
    void destroy();
}
