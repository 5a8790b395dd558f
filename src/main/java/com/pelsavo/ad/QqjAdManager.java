/*
 * Keeps the state the SDK runs on: one provider per platform key, the main and backup items of
 * each position, the item each position is currently using, and one loader per position. init
 * first applies any init result cached in shared preferences, so slots exist before the network
 * reply, and then posts a fresh init request whose result goes to InitResultHandler. Every load
 * goes through prepare, which picks the main or backup item, applies a pending server-assigned
 * slot, records it as current and persists the current slots. The provider's loader is then kept
 * per position, and the loader it replaces is destroyed. updateCodeId persists the slots and
 * queues a CodeIdRefreshTask on the background executor.
 */
package com.pelsavo.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.pelsavo.ad.api.InitApi;
import com.pelsavo.ad.bean.TheData;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import ad.download.AdParamsBuilder;
import ad.gdt.GdtAdProvider;
import ad.listener.BannerListener;
import ad.listener.InterstitialListener;
import ad.listener.LoadListener;
import ad.listener.NativeListener;
import ad.listener.SplashListener;
import ad.loader.AdLoader;
import ad.loader.BaseAdProvider;
import ad.provider.AdProvider;
import ad.toutiao.TtAdProvider;
import app.ad.core.AdCallbackWrapper;
import app.ad.core.BannerCallbackWrapper;
import app.ad.core.CodeIdRefreshTask;
import app.ad.core.FullScreenCallbackWrapper;
import app.ad.core.InitDataType;
import app.ad.core.InitResultHandler;
import app.ad.core.NativeCallbackWrapper;
import core.runtime.app.executor.BackgroundExecutor;

/**
 * 广告聚合：按初始化下发的配置，把每个广告位交给它的平台(csj 穿山甲、ylh 优量汇、my 自有)加载；
 * 代码位失败时换备用代码位，展示/失败结果上报后由服务端换下一个代码位
 */
public class QqjAdManager {
    /**
     * Created lazily by getInstance. Until init or a cached result fills positions, prepare
     * reports error 1000003 for every position.
     */
    public static QqjAdManager instance;
    /**
     * Application context rather than an Activity. saveCurPositions writes nothing while it is
     * null.
     */
    public Context context;
    public boolean initialized;
    /**
     * Last list passed to initAdPlatforms. setAdPositionList copies it into the persisted result,
     * so platforms must be set first for ad_platform to be filled.
     */
    public List<InitApi.Platform> platformList;
    /**
     * Keyed by platform key. A key already present is never re-created, so a later init result
     * cannot change that platform's id.
     */
    public final HashMap<String, BaseAdProvider> providers = new HashMap<>();
    /**
     * 广告位 -> {主代码位, 备用代码位}
     */
    public final HashMap<String, QqjAdItem[]> positions = new HashMap<>();
    /**
     * Position -> the item last picked by prepare; saveCurPositions reports it in place of the
     * main item.
     */
    public final HashMap<String, QqjAdItem> currentItems = new HashMap<>();
    /**
     * Position -> its live loader. keepLoader and release destroy the loader being dropped.
     */
    public final HashMap<String, AdLoader> loaders = new HashMap<>();

    public static QqjAdManager getInstance() {
        if (instance == null) {
            instance = new QqjAdManager();
        }
        return instance;
    }

    public void init(String sid, HashMap<String, String> params, Context context, LoadListener listener) {
        this.context = context.getApplicationContext();
        AdParamsBuilder.getInstance().init(sid, params);
        // Reads the last result stored under initResultData, if any, so slots from an earlier run
        // are usable at once.
        String cache = this.context.getSharedPreferences(QqjAdSdk.PREFS, Context.MODE_PRIVATE).getString("initResultData", null);
        if (cache != null) {
            InitApi.Data data = new Gson().fromJson(cache, new InitDataType(this).getType());
            // Platforms go first because setAdPositionList reads manager.platformList while
            // building the persisted JSON.
            initAdPlatforms(this, this.context, data.adPlatformList);
            setAdPositionList(this, data.adPositionList);
        }
        InitApi.Params p = new InitApi.Params();
        p.sid = sid;
        p.sdkVersion = "0.2.0";
        // Common parameters; BaseApi flattens this map into separate form fields.
        p.baseParams = AdParamsBuilder.getInstance().buildBaseParams(params);
        new InitApi().request(p, new InitResultHandler(this, this.context, listener));
    }

    /**
     * Creates one provider per recognised platform key and initialises it with that platform's id.
     * Unknown keys are skipped, and a null list leaves all state unchanged. Example: entries {pl
     * "ylh", id "A"} and {pl "x"} yield only a "ylh" provider initialised with "A".
     */
    public static void initAdPlatforms(QqjAdManager manager, Context context, List<InitApi.Platform> list) {
        if (list == null) return;
        manager.platformList = list;
        for (InitApi.Platform platform : list) {
            if (manager.providers.containsKey(platform.pl)) continue;
            BaseAdProvider provider = null;
            if ("csj".equals(platform.pl)) {
                provider = new TtAdProvider();
            } else if ("ylh".equals(platform.pl)) {
                provider = new GdtAdProvider();
            } else if ("my".equals(platform.pl)) {
                provider = new AdProvider();
            }
            if (provider != null) {
                provider.init(context, platform.id);
                manager.providers.put(platform.pl, provider);
            }
        }
    }

    /**
     * 保存广告位配置，并写出应用读取的 novel_ad_init_result(平台 id、各广告位代码位)
     */
    public static void setAdPositionList(QqjAdManager manager, List<InitApi.Position> list) {
        // Holds the manager's monitor, the same lock prepare and saveCurPositions use, while both
        // maps are cleared and rebuilt.
        synchronized (manager) {
            if (list == null) return;
            manager.positions.clear();
            // Clearing currentItems drops slots chosen by earlier prepare calls, so each position
            // restarts from its new main item.
            manager.currentItems.clear();
            JSONObject result = new JSONObject();
            try {
                JSONArray platforms = new JSONArray();
                if (manager.platformList != null) {
                    for (InitApi.Platform p : manager.platformList) {
                        platforms.put(new JSONObject().put("pl", p.pl).put("id", p.id));
                    }
                }
                JSONArray ids = new JSONArray();
                for (InitApi.Position p : list) {
                    QqjAdItem main = new QqjAdItem(p.position, p.platform, p.code_id, false);
                    if (p.mock_click != null) main.mockClick = p.mock_click;
                    // A backup item exists only with a non-empty backup_code_id. Otherwise slot 1
                    // stays null and isFinalAttempt treats the main item as the last try.
                    QqjAdItem backup = p.backup_code_id == null || p.backup_code_id.isEmpty() ? null
                            : new QqjAdItem(p.position, p.backup_platform, p.backup_code_id, true);
                    manager.positions.put(p.position, new QqjAdItem[]{main, backup});
                    // ad_index is the position parsed as an int: "3" becomes 3. A non-numeric
                    // position throws NumberFormatException into the catch below, which ends the
                    // loop. That position is already in positions, later ones are not, and result
                    // is stored without either array.
                    ids.put(new JSONObject().put("ad_index", Integer.parseInt(p.position)).put("val", p.code_id).put("pl", p.platform));
                }
                result.put("ad_platform", platforms).put("ad_ids", ids);
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
            // Stored even after a caught exception, so the saved value can be an empty object.
            QqjAdSdk.putTheData("novel_ad_init_result", result.toString(), manager.context);
            manager.saveCurPositions();
        }
    }

    public static boolean isInitialized(QqjAdManager manager) {
        return manager.initialized;
    }

    public static void setInitialized(QqjAdManager manager, boolean initialized) {
        manager.initialized = initialized;
    }

    /**
     * 写出各广告位当前使用的代码位(novel_cur_ad_position)，应用的上报和关闭逻辑读取它
     */
    public synchronized void saveCurPositions() {
        if (context == null) return;
        JSONArray arr = new JSONArray();
        try {
            for (QqjAdItem[] items : positions.values()) {
                // A position that prepare has handled reports that item, which may be the backup
                // or a server-assigned slot. Other positions report their main item.
                QqjAdItem item = currentItems.containsKey(items[0].position) ? currentItems.get(items[0].position) : items[0];
                arr.put(new JSONObject().put("position", item.position).put("platform", item.platform)
                        .put("code_id", item.codeId).put("advertiser_id", item.advertiserId).put("plan_id", item.planId)
                        .put("content_id", item.contentId).put("request_id", item.flag).put("mock_click", item.mockClick));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QqjAdSdk.putTheData("novel_cur_ad_position", arr.toString(), context);
    }

    /**
     * 取广告位的主/备用代码位和它的平台；没有时回调错误并返回 null
     */
    public final BaseAdProvider prepare(QqjAdConf conf, boolean isBackup, QqjAdItem[] out, ad.listener.AdListener listener) {
        // A null conf and an unknown position are both reported as error 1000003.
        QqjAdItem[] items = conf == null ? null : positions.get(conf.getPosition());
        // isBackup selects index 1, so asking for the backup of a position without one also ends
        // in 1000003.
        QqjAdItem item = items == null ? null : items[isBackup ? 1 : 0];
        if (item == null) {
            listener.onError(1000003, "找不到对应的广告位~");
            return null;
        }
        // The next code slot the server named may be on another platform, so it is applied first.
        synchronized (this) {
            item.applyNext();
            currentItems.put(item.position, item);
        }
        BaseAdProvider provider = providers.get(item.platform);
        if (provider == null) {
            listener.onError(1000001, "媒体平台初始化失败~");
            return null;
        }
        // The one-element array returns the chosen item alongside the provider from a single call.
        out[0] = item;
        // Persists the new current item before the load starts, so the stored slot matches what is
        // being loaded.
        saveCurPositions();
        return provider;
    }

    /**
     * The main item of a position with a backup gives false. The backup item, or a main item
     * without backup, gives true. The result is handed to each callback wrapper.
     */
    public final boolean isFinalAttempt(QqjAdConf conf, boolean isBackup) {
        return isBackup || positions.get(conf.getPosition())[1] == null;
    }

    /**
     * Replacing a loader destroys the old one unless the same instance comes back, so this map
     * holds one loader per position.
     */
    public final void keepLoader(QqjAdConf conf, AdLoader loader) {
        AdLoader old = loaders.put(conf.getPosition(), loader);
        if (old != null && old != loader) {
            old.destroy();
        }
    }

    /**
     * All four load methods share one shape: prepare, then the provider's matching load with a
     * wrapper built from the same item and the final-attempt flag, then keepLoader. QqjAdSdk
     * always calls them with isBackup false.
     */
    public static void loadSplashAd(QqjAdManager m, boolean isBackup, QqjAdConf conf, ViewGroup container, Activity activity, SplashListener listener) {
        QqjAdItem[] item = new QqjAdItem[1];
        BaseAdProvider provider = m.prepare(conf, isBackup, item, listener);
        if (provider != null) {
            m.keepLoader(conf, provider.loadSplash(item[0], conf, container, activity,
                    new AdCallbackWrapper(m, listener, conf, item[0], m.isFinalAttempt(conf, isBackup), container, activity)));
        }
    }

    /**
     * Same sequence as splash, but without a container; the wrapper receives only the activity.
     */
    public static void loadBannerAd(QqjAdManager m, boolean isBackup, QqjAdConf conf, Activity activity, BannerListener listener) {
        QqjAdItem[] item = new QqjAdItem[1];
        BaseAdProvider provider = m.prepare(conf, isBackup, item, listener);
        if (provider != null) {
            m.keepLoader(conf, provider.loadBanner(item[0], conf, activity,
                    new BannerCallbackWrapper(m, listener, conf, item[0], m.isFinalAttempt(conf, isBackup), activity)));
        }
    }

    public static void loadNativeAd(QqjAdManager m, boolean isBackup, QqjAdConf conf, Activity activity, NativeListener listener) {
        QqjAdItem[] item = new QqjAdItem[1];
        BaseAdProvider provider = m.prepare(conf, isBackup, item, listener);
        if (provider != null) {
            m.keepLoader(conf, provider.loadNative(item[0], conf, activity,
                    new NativeCallbackWrapper(m, listener, conf, item[0], m.isFinalAttempt(conf, isBackup), activity)));
        }
    }

    /**
     * Also serves rewarded video, through QqjAdSdk.showVideoAd.
     */
    public static void loadInterstitialAd(QqjAdManager m, boolean isBackup, QqjAdConf conf, Activity activity, InterstitialListener listener) {
        QqjAdItem[] item = new QqjAdItem[1];
        BaseAdProvider provider = m.prepare(conf, isBackup, item, listener);
        if (provider != null) {
            m.keepLoader(conf, provider.loadInterstitial(item[0], conf, activity,
                    new FullScreenCallbackWrapper(m, listener, conf, item[0], m.isFinalAttempt(conf, isBackup), activity)));
        }
    }

    /**
     * 上报代码位结果(1 展示，0 失败)，回复里的下一个代码位在该广告位下次加载时启用
     */
    public static void updateCodeId(QqjAdManager m, QqjAdConf conf, QqjAdItem item, int status) {
        // Persists the current slots on the calling thread before the report is queued.
        m.saveCurPositions();
        // The network report runs off the calling thread through BackgroundExecutor.
        BackgroundExecutor.getInstance().execute(new CodeIdRefreshTask(m, conf, item, status));
    }

    /**
     * An unknown position does nothing. A known one loses its loader from the map, and that loader
     * is destroyed.
     */
    public void release(String position) {
        AdLoader loader = loaders.remove(position);
        if (loader != null) {
            loader.destroy();
        }
    }

    /**
     * 把 SDK 事件(如广告点击的跳转数据)发给应用
     */
    public void sendEvent(String event, String data) {
        // Posted on EventBus's default bus as TheData, so apps subscribe to that type.
        EventBus.getDefault().post(new TheData(event, data));
    }
}
