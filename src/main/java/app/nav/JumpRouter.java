/*
 * Static navigation entry points that turn JSON payloads, intent data, push extras and numeric
 * page codes into screens, either by starting activities or by posting IndexMapHolder or DataEvent
 * objects on the default EventBus. handleJsonJump, handleJumpType and dispatchSchemeIntent parse
 * JSON and branch on a type code; dispatchSchemeIntent reuses openH5Page, and handleJsonJump
 * reuses isSameHost and launchMiniProgram. Session token, uid, the H5 base URL and the welf_sw
 * switch come from the UserSession and SystemInfoStore singletons, and welf_sw changes which
 * main-screen index several codes produce. Parse failures are caught and printed, so a bad payload
 * just opens nothing.
 */
package app.nav;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.core.ActivityStack;
import app.events.IndexMapHolder;
import app.core2.ApiRequests;
import app.core2.SystemInfoStore;
import app.core2.UserSession;
import app.core2.EventReporter;
import app.callbacks.IndexCallback;
import app.book.BookShelfHelper;
import app.bean.placeholder.DataEvent;
import ad.callback.AdVideoCallback;
import ad.config.AdConfigKeys;

import com.privalix.baseapplib.BaseApplication;
import com.google.gson.Gson;
import com.pelsavo.novel.MainActivity;
import com.pelsavo.novel.bean.book.BookConfig;
import com.pelsavo.novel.http.BaseRequestParams;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.db.BookRepository;
import com.pelsavo.novel.pagereader.utils.ScreenUtils;
import com.pelsavo.novel.pagereader.utils.TxtBookUtils;
import com.pelsavo.novel.ui.book.BookDetailsActivity;
import com.pelsavo.novel.ui.book.ReadActivity;
import com.pelsavo.novel.ui.login.LoginActivity;
import com.pelsavo.novel.ui.web.ComWebviewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JumpRouter {

    /**
     * Finishes every ReadActivity tracked by ActivityStack; activities of other types stay open.
     */
    public static void closeReadActivities() {
        for (Activity ac : ActivityStack.getActivityStack()) {
            if (ac instanceof ReadActivity) {
                ac.finish();
            }
        }
    }

    /**
     * Builds the API with the configured app id; when the client is not detected only a toast is
     * shown and no request is sent, otherwise a release-type launch request carrying path is sent.
     */
    public static void launchMiniProgram(Context context, String path) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, AdConfigKeys.wxAppId);
        boolean wxAppInstalled = ShareUtils.isWeChatInstalled(context, wxapi);
        if (!wxAppInstalled) {
            BaseApplication.getInstance().showToast("请检查是否安装微信客户端");
        } else {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = path; // 填小程序原始id
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            wxapi.sendReq(req);
        }
    }

    /**
     * Opens the target chosen by the integer "type" key. A missing "type" or malformed JSON is
     * caught by the outer handler and nothing opens; unknown codes also do nothing. Type 6
     * additionally needs "timecount" and "signScore", and type 7 needs "url".
     */
    public static void handleJsonJump(Context context, String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            int type = jsonObject.getInt("type");
            String value = "";

            // value is read in its own try so a payload without it still reaches branches that
            // don't use it, such as type 3; it then stays "".
            try {
                value = jsonObject.getString("value");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (type == 1) {//1=打开书
                BookDetailsActivity.startA(context, value, new BookConfig.Builder()
                        .setBookId("" + value)
                        .setType(17)
                        .build());
            } else if (type == 2) {//2=打开H5页面
                // Every key except url and type is forwarded, so value and any extra fields travel
                // in the map; nothing is started here, the map is only delivered by posting
                // IndexMapHolder(7).
                HashMap<String, String> map = new HashMap<>();
                try {
                    // An error while copying stops the copy, but the partial map is still posted.
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (!key.equals("url") && !key.equals("type")) {
                            map.put(key, jsonObject.getString(key));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                IndexMapHolder indexHolder = new IndexMapHolder(7);
                indexHolder.setMap(map);
                EventBus.getDefault().post(indexHolder);
            } else if (type == 3) {//3=打开首页
                // Index 0 is posted and MainActivity is started unconditionally, even when context
                // already is MainActivity, unlike type 4.
                IndexMapHolder indexHolder = new IndexMapHolder(0);
                EventBus.getDefault().post(indexHolder);
                MainActivity.invoke(context);
            } else if (type == 4) {
                // welf_sw equal to 1 selects index 3, any other value index 2; MainActivity is
                // then started only when the caller is not already it.
                if (SystemInfoStore.getInstance().getWelf_sw() == 1) {
                    IndexMapHolder indexHolder = new IndexMapHolder(3);
                    EventBus.getDefault().post(indexHolder);
                } else {
                    IndexMapHolder indexHolder = new IndexMapHolder(2);
                    EventBus.getDefault().post(indexHolder);
                }
                if (!(context instanceof MainActivity)) {
                    MainActivity.invoke(context);
                }
            } else if (type == 5) {//5=打开登录页面
                // Only the exact value "35" routes to invokeHb; any other value, including the
                // default "", uses invoke, and both pass 1.
                if (value != null && "35".equals(value)) {
                    LoginActivity.invokeHb(context,1);
                } else {
                    LoginActivity.invoke(context,1);
                }
            } else if (type == 6) {//6=打开精品书籍详情
                // getString throws when either key is missing, and the outer catch then skips
                // opening the detail page.
                String timeCount = jsonObject.getString("timecount");
                String signScore = jsonObject.getString("signScore");
                BookDetailsActivity.startA(context, value, new BookConfig.Builder()
                        .setBookId(value)
                        .setType(18)
                        .setBoutique(timeCount, signScore)
                        .build());
            } else if (type == 7) {//7=打开内嵌H5页面
                String url = jsonObject.getString("url");
                String h5BaseUrl = SystemInfoStore.getInstance().getH5_base_url();
                boolean sameHost = isSameHost(h5BaseUrl, h5BaseUrl + url);
                HashMap<String, String> map = new HashMap<>();
                if (context instanceof Activity) {
                    // barheight is the notch height converted to dp, added only when context is an
                    // Activity.
                    map.put("barheight", "" + ScreenUtils.pxToDp(ScreenHelper.getNotchHeight((Activity) context)));
                }
                if (sameHost && !TextUtils.isEmpty(UserSession.getInstance().getToken())) {
                    map.put("token", UserSession.getInstance().getToken());
                }
                if (sameHost && !TextUtils.isEmpty(UserSession.getInstance().getToken())) {
                    map.put("uid", UserSession.getInstance().getUid());
                }
                // Payload keys are copied after token, uid and barheight, so a payload key with
                // one of those names replaces that value in the query.
                try {
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (!key.equals("url") && !key.equals("type")) {
                            map.put(key, jsonObject.getString(key));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The final URL is base + url + "?" + the encoded map, and the raw JSON string is
                // handed to the web view as well, with mode 4.
                ComWebviewActivity.invoke(context, 4, h5BaseUrl + url + "?" + BaseRequestParams.getEntityStr(map), jsonStr);
            }else if (type == 8) {//8=跳转小程序
                launchMiniProgram(context,value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isSameHost(String baseUrl, String url) {
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(url)) {
            return false;
        }
        String baseHost = Uri.parse(baseUrl).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Both "jump_type" and "jump_url" are required string keys: "1" opens book details with
     * jump_url as book id and config type 15, "3" opens jump_url in the web view with mode 7, any
     * other code does nothing.
     */
    public static void handleJumpType(Context context, String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String jump_type = jsonObject.getString("jump_type");
            String jump_url = jsonObject.getString("jump_url");
            if ("1".equals(jump_type)) {
                // Looks at the single top task; when its top activity is ReadActivity, the top
                // entry of ActivityStack is finished before the detail page opens. An empty task
                // list throws inside the try, so nothing opens.
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);
                ActivityManager.RunningTaskInfo runningTaskInfo = rti.get(0);
                String shortClassName = runningTaskInfo.topActivity.getShortClassName();

                if ("com.pelsavo.novel.ui.book.ReadActivity".equals(runningTaskInfo.topActivity.getClassName())) {
                    ActivityStack.getInstance().finishTop();
                }
                BookDetailsActivity.startA(context, jump_url, new BookConfig.Builder()
                        .setBookId("" + jump_url)
                        .setType(15)
                        .build());
            } else if ("3".equals(jump_type)) {
                ComWebviewActivity.invoke(context, 7, jump_url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null map is replaced, and a caller's map is modified in place: token and uid are added
     * when non-empty, barheight when context is an Activity. Web pages use H5 base URL + page path
     * + encoded map; types 3, 10 and 12 instead post the map as JSON in a DataEvent, and type 2
     * switches the main screen. Unlisted types, including 7, do nothing.
     */
    public static void openH5Page(Context context, final int pageType, HashMap<String, String> map) {
        try {
            if (map == null) {
                map = new HashMap<>();
            }
            if (!TextUtils.isEmpty(UserSession.getInstance().getToken())) {
                map.put("token", UserSession.getInstance().getToken());
            }
            if (!TextUtils.isEmpty(UserSession.getInstance().getUid())) {
                map.put("uid", UserSession.getInstance().getUid());
            }

            if (context instanceof Activity) {
                map.put("barheight", "" + ScreenUtils.pxToDp(ScreenHelper.getNotchHeight((Activity) context)));
            }
            if (pageType == 1) { //搜索
                ComWebviewActivity.invoke(context, 3, SystemInfoStore.getInstance().getH5_base_url() + HttpContents.H5_SEARCH_URL + BaseRequestParams.getEntityStr(map));
            } else if (pageType == 2) { //任务
                // Index 2 is posted only when welf_sw is 1; MainActivity is started whenever
                // context is not already it, whatever welf_sw is.
                if (SystemInfoStore.getInstance().getWelf_sw() == 1) {
                    IndexMapHolder indexHolder = new IndexMapHolder(2);
                    EventBus.getDefault().post(indexHolder);
                }
                if (!(context instanceof MainActivity)) {
                    MainActivity.invoke(context);
                }
            } else if (pageType == 3) { //激励视频
                Gson gson = new Gson();
                String temp = gson.toJson(map);
                // videoType "4" selects DataEvent 4; a missing or different videoType selects
                // DataEvent 1. Example: {"videoType":"4"} posts event 4 whose value is the whole
                // map as JSON, token and uid included.
                if (!TextUtils.isEmpty(map.get("videoType")) && map.get("videoType").equals("4")) {
                    DataEvent hbEntity = new DataEvent(4);
                    hbEntity.setValue(temp);
                    EventBus.getDefault().post(hbEntity);
                } else {
                    DataEvent hbEntity = new DataEvent(1);
                    hbEntity.setValue(temp);
                    EventBus.getDefault().post(hbEntity);
                }
            } else if (pageType == 4) { //按传入的path打开页面
                // path is read out and blanked before the map is encoded, so the query carries an
                // empty path entry instead of the page path; with no path a toast is shown and
                // nothing opens.
                String path = map.get("path");
                map.put("path", "");
                if (TextUtils.isEmpty(path)) {
                    BaseApplication.getInstance().showToast("path没有传值");
                    return;
                }
                ComWebviewActivity.invoke(context, 3, SystemInfoStore.getInstance().getH5_base_url() + path + BaseRequestParams.getEntityStr(map));
            } else if (pageType == 5) { //意见反馈
                ComWebviewActivity.invoke(context, 3, SystemInfoStore.getInstance().getH5_base_url() + HttpContents.H5_FEEDBACK_URL + BaseRequestParams.getEntityStr(map));
            } else if (pageType == 6) { //vip中心
                ComWebviewActivity.invoke(context, 3, SystemInfoStore.getInstance().getH5_base_url() + HttpContents.H5_VIP_URL + BaseRequestParams.getEntityStr(map));
            } else if (pageType == 8) { //消息
                ComWebviewActivity.invoke(context, 3, SystemInfoStore.getInstance().getH5_base_url() + HttpContents.H5_MEEAGE_URL + BaseRequestParams.getEntityStr(map));
            } else if (pageType == 9) { //注销账号
                ComWebviewActivity.invoke(context, 3, SystemInfoStore.getInstance().getH5_base_url() + HttpContents.H5_CANNCELACCOUNT_URL + BaseRequestParams.getEntityStr(map));
            } else if (pageType == 10) { //广告
                Gson gson = new Gson();
                String temp = gson.toJson(map);
                DataEvent hbEntity = new DataEvent(1);
                hbEntity.setValue(temp);
                EventBus.getDefault().post(hbEntity);
            } else if (pageType == 11) { //收益
                ComWebviewActivity.invoke(context, 3, SystemInfoStore.getInstance().getH5_base_url() + HttpContents.H5_SHOUYI_URL + BaseRequestParams.getEntityStr(map));
            } else if (pageType == 12) { //优质广告
                Gson gson = new Gson();
                // Posts the same DataEvent 1 as type 10, but the JSON also carries showType "3"
                // and the current ck_sw value.
                map.put("showType", "3");
                map.put("ck_sw", "" + SystemInfoStore.getInstance().getCkSw());
                String temp = gson.toJson(map);
                DataEvent hbEntity = new DataEvent(1);
                hbEntity.setValue(temp);
                EventBus.getDefault().post(hbEntity);
            } else if (pageType == 13) { //客服
                // This is the only page in this method opened with mode 8; all other web pages
                // here use mode 3.
                ComWebviewActivity.invoke(context, 8, SystemInfoStore.getInstance().getH5_base_url() + HttpContents.H5_KEFU_URL + BaseRequestParams.getEntityStr(map));
            } else if (pageType == 14) { //抽奖页
                ComWebviewActivity.invoke(context, 3, SystemInfoStore.getInstance().getH5_base_url() + HttpContents.H5_CHOUJIANG_URL + BaseRequestParams.getEntityStr(map));
            }
        } catch (Exception e) {
            // The exception text itself is shown to the user as a toast, then printed.
            BaseApplication.getInstance().showToast(e.toString());
            e.printStackTrace();
        }
    }
    /**
     * Translates the intent's data URI into extras for MainActivity, then starts MainActivity and
     * finishes activity in every case, even when the URI is absent or unusable.
     */
    public static void handleDeepLinkIntent(Activity activity, Intent intent) {
        int type = 0;
        // Stored before any parsing, so it is written even when the intent carries no data.
        SystemInfoStore.getInstance().putInt("first", 2);
        Intent intentMain = new Intent(activity, MainActivity.class);
        // First pass: a URI whose host (held in the variable named scheme) is "dl" with msg_type
        // "1" yields type 1 plus book_id and chapter_num, which are null when those parameters are
        // absent.
        try {
            Uri uri = intent.getData();
            if (uri != null) {
                String scheme = uri.getHost();
                String msg_type = uri.getQueryParameter("msg_type");
                String book_id = uri.getQueryParameter("book_id");
                String chapter_num = uri.getQueryParameter("chapter_num");
                if (!TextUtils.isEmpty(scheme) && "dl".equals(scheme)) {
                    if ("1".equals(msg_type)) {
                        type = 1;
                        intentMain.putExtra("type", type);
                        intentMain.putExtra("book_id", book_id);
                        intentMain.putExtra("chapter_num", chapter_num);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Second pass, in its own try so a failure in the first does not skip it: any URI with a
        // scheme that TxtBookUtils resolves to a path yields type 2 and path, overwriting type 1
        // while book_id and chapter_num stay.
        try {
            Uri uri = intent.getData();
            if (uri != null) {
                String scheme = uri.getScheme();
                String path = TxtBookUtils.getPath(activity, uri);
                if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(path)) {
                    type = 2;
                    intentMain.putExtra("type", type);
                    intentMain.putExtra("path", path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.startActivity(intentMain);
        activity.finish();
    }

    /**
     * Reads the "schemeData" extra as a JSON string with required integers msg_type and msg_id and
     * routes by msg_type; when type is 0, ApiRequests.startDevice runs first with no callback. A
     * JSONException skips the rest of routing and the report.
     */
    public static void dispatchSchemeIntent(Context context, Intent intent,int type, AdVideoCallback listener) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Set<String> set = bundle.keySet();
                for (String key : set) {
                    if (key.equals("schemeData")) {
                        try {
                            JSONObject data = new JSONObject((String) bundle.get(key));
                            if(type==0){
                                ApiRequests.startDevice((IndexCallback) null);
                            }
                            int stMsgType = data.getInt("msg_type");
                            int stMsgId = data.getInt("msg_id");
                            String bookId = "";
                            String in_h5 = "";
                            if (stMsgType == 1) {
                                bookId = data.getString("book_id");
                                // The config carries type 14 and the message id; the reader opens
                                // directly with the book from BookRepository when
                                // BookShelfHelper.isOpenReadBook is true, otherwise the detail
                                // page opens.
                                BookConfig config = new BookConfig.Builder().setBookId(bookId).setType(14)
                                        .stMsgId(stMsgId).build();
                                if (BookShelfHelper.isOpenReadBook("" + bookId)) {
                                    ReadActivity.startActivity(context, BookRepository.getInstance().getCollBook("" + bookId), config);
                                } else {
                                    BookDetailsActivity.startA(context, "" + bookId, config);
                                }
                            } else if (stMsgType == 2) {
                                in_h5 = data.getString("in_h5");
                                // in_h5 is used as a complete URL, not joined to the H5 base,
                                // followed by "?" and parameters built from a null map.
                                String pamars = BaseRequestParams.getEntityStr(null);
                                ComWebviewActivity.invoke(context, 7, in_h5 + "?" + pamars);
                            } else if (stMsgType == 3) {
                                openH5Page(context, 13, null);
                            } else if (stMsgType == 4 || stMsgType == 5 || stMsgType == 6||stMsgType==7) {
                                // Index depends on welf_sw. With it equal to 1, msg_type 4, 5, 6,
                                // 7 give 0, 2, 3, 4; otherwise 4, 6, 7 give 0, 2, 3 and 5 keeps
                                // the initial 0. The listener, when given, receives the index
                                // before the IndexMapHolder is posted.
                                int _type1 = 0;
                                if (SystemInfoStore.getInstance().getWelf_sw() == 1) {
                                    if (stMsgType == 4) {
                                        _type1 = 0;
                                    } else if (stMsgType == 5) {
                                        _type1 = 2;
                                    } else if (stMsgType == 6) {
                                        _type1 = 3;
                                    }else if (stMsgType == 7) {
                                        _type1 = 4;
                                    }
                                } else {
                                    if (stMsgType == 4) {
                                        _type1 = 0;
                                    } else if (stMsgType == 6) {
                                        _type1 = 2;
                                    }else if (stMsgType == 7) {
                                        _type1 = 3;
                                    }
                                }
                                if(listener!=null){
                                    listener.onVideoRewardResult(_type1);
                                }
                                EventBus.getDefault().post(new IndexMapHolder(_type1));
                            } else if (stMsgType == 8) {
                                openH5Page(context, 8, null);
                            }else if (stMsgType == 9) {
                                // Types 9, 10 and 11 open openH5Page pages 11, 6 and 14 only for a
                                // logged-in user; otherwise the login screen opens with argument
                                // 1.
                                if (UserSession.getInstance().isLogin()) {
                                    openH5Page(context, 11, null);
                                } else {
                                    LoginActivity.invoke(context,1);
                                }
                            } else if(stMsgType == 10){
                                if (UserSession.getInstance().isLogin()) {
                                    openH5Page(context, 6, null);
                                } else {
                                    LoginActivity.invoke(context,1);
                                }
                            } else if (stMsgType == 11) {
                                if (UserSession.getInstance().isLogin()) {
                                    openH5Page(context, 14, null);
                                } else {
                                    LoginActivity.invoke(context,1);
                                }
                            }
                            // Reported for every parsed msg_type, unknown ones included; bookId
                            // and in_h5 stay "" unless types 1 or 2 filled them.
                            EventReporter.startEventTaskH(1, "" + stMsgId, "" + stMsgType, "" + bookId, "" + in_h5);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

}
