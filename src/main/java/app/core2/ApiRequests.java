/*
 * Issues the app's HTTP requests as static methods, each building a parameter map, picking an
 * endpoint constant and handing the call to HttpCall or to xUtils. Each call also passes a Gson
 * TypeToken, which sets the bean type the reply is parsed into, and a callback object that handles
 * the result. No method waits for a reply; callers learn results only through the ResultCallback,
 * IndexCallback, ProgressCallback or similar interface they pass in. The only state shared across
 * calls is the static cancelable handle that guestRegister replaces on each call. Several methods
 * show a loading dialog first and pass it on to their callback object.
 */
package app.core2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.http.HttpCall;
import com.pelsavo.novel.http.HttpContents;
import com.pelsavo.novel.pagereader.db.FileUtils;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import app.book.BookShelfHelper;
import app.callbacks.BookSelectedCallback;
import app.callbacks.ChangeCallback;
import app.callbacks.CompleteCallback;
import app.callbacks.IndexCallback;
import app.callbacks.ProgressCallback;
import app.download2.DownloadNotifier;
import app.nav.HashUtils;
import app.util.dialog.DialogUtil;

/**
 * Static HTTP request helpers.
 */
public class ApiRequests {

    /**
     * Callback that receives a result code.
     */
    public interface ResultCallback {
        /**
         * Single-method listener through which shelf, logout and similar request callbacks hand an
         * integer result back to the caller.
         */
        void call(int resultCode);
    }

    // ------------------------------------------------------------------
    // Reading-task reporting
    // ------------------------------------------------------------------

    public static void reportReadTask(Context context, String taskId) {
        // Reading tasks are reported only for a logged-in session; for a guest the method returns
        // without sending anything.
        if (UserSession.getInstance().isLogin()) {
            HashMap params = new HashMap<>();
            params.put("task_id", taskId);
            // ObjectBeanToken sets the type the reply is parsed into, and the context goes to
            // AddBookTaskCallback, which handles that reply.
            HttpCall.create().get(params, HttpContents.JING_BOOK_READTASK_URL,
                new ObjectBeanToken(), new AddBookTaskCallback(context));
        }
    }

    // ------------------------------------------------------------------
    // Start-up / device registration
    // ------------------------------------------------------------------

    public static void startDevice(IndexCallback callback) {
        // Sends an empty parameter map to the device start-up endpoint under BASE_URL; the
        // caller's IndexCallback is reached only through StartDeviceCallback.
        HttpCall.create().xutilsGet(new HashMap<>(), HttpContents.BASE_URL,
            HttpContents.START_DEVICE_URL, new StartDeviceBeanToken(), new StartDeviceCallback(callback));
    }

    /**
     * Handle of the guest-registration request, kept so the next guestRegister call can cancel it;
     * this class reassigns it but does not reset it to null.
     */
    public static Callback.Cancelable cancelable;

    /**
     * The check is only whether the handle is non-null, so after the first call every later call
     * cancels the old handle and sends the value 2 to the callback right away, before the new
     * request starts; a null callback skips that notice.
     */
    public static void guestRegister(IndexCallback callback) {
        try {
            if (cancelable != null) {
                cancelable.cancel();
                if (callback != null) {
                    callback.call(2);
                }
            }
        } catch (Exception e) {
            // Any exception from cancel or from the callback is logged and swallowed, so the new
            // registration request still goes out.
            e.printStackTrace();
        }
        // This xutilsGet overload takes the base URL before the map, unlike startDevice; its
        // returned Cancelable is stored so the next call can cancel this request.
        cancelable = HttpCall.create().xutilsGet(HttpContents.USER_BASE_URL,
            new HashMap<>(), HttpContents.GUEST_REGISTER_URL,
            new StartDeviceToken(), new GuestRegisterCallback(callback));
    }

    // ------------------------------------------------------------------
    // Channels / categories
    // ------------------------------------------------------------------

    public static void fetchChannels() {
        HashMap params = new HashMap<>();
        // PreferenceToken parses the reply as PreferenBean and PreferenceSyncCallback handles it;
        // GuestLoginCallback triggers this after a guest login succeeds.
        HttpCall.create().get(params, HttpContents.GET_CHANNEL_URL,
            new PreferenceToken(), new PreferenceSyncCallback());
    }

    // ------------------------------------------------------------------
    // Guest login
    // ------------------------------------------------------------------

    public static void guestLogin() {
        // GuestLoginCallback saves the returned uid and dev and then fetches channels; its
        // errorMsg is empty, so a failed guest login has no visible effect.
        HttpCall.create().xutilsGet(HttpContents.USER_BASE_URL, new HashMap<>(),
            HttpContents.GUEST_LOGIN_URL, new StartDeviceToken(), new GuestLoginCallback());
    }

    // ------------------------------------------------------------------
    // Auth login via token
    // ------------------------------------------------------------------

    public static void authLogin() {
        // Sends the stored token, uid and dev from UserSession; LoginCallback saves the returned
        // user on success and, on any error, clears the session and falls back to a guest
        // registration or guest login.
        HashMap params = new HashMap<>();
        params.put("token", UserSession.getInstance().getToken());
        params.put("uid", UserSession.getInstance().getUid());
        params.put("dev", UserSession.getInstance().getDev());
        HttpCall.create().xutilsPost(params, HttpContents.AUTH_LOGIN_URL,
            new UserInfoToken(), new LoginCallback());
    }

    // ------------------------------------------------------------------
    // User info
    // ------------------------------------------------------------------

    public static void fetchUserInfo(ProgressCallback callback) {
        HashMap params = new HashMap<>();
        params.put("uid", UserSession.getInstance().getUid());
        params.put("token", UserSession.getInstance().getToken());
        // The ProgressCallback is reached only through UserInfoCallback.
        HttpCall.create().xutilsGet(params, HttpContents.USER_BASE_URL,
            HttpContents.USER_INFO, new UserInfoTypeToken(), new UserInfoCallback(callback));
    }

    // ------------------------------------------------------------------
    // Account safety: the bound phone comes from the refreshed user info
    // ------------------------------------------------------------------

    public static void loadSafeList(ProgressCallback callback) {
        // Delegates entirely, so the callback gets exactly what fetchUserInfo delivers.
        fetchUserInfo(callback);
    }

    // ------------------------------------------------------------------
    // Shelf operations
    // ------------------------------------------------------------------

    public static void addToBookShelf(Context context, String bookId,
                                       String source, ResultCallback callback) {
        // source is sent as the position parameter; bookId and context also go to AddBookCallback
        // for handling the reply.
        HashMap params = new HashMap<>();
        params.put("book_id", bookId);
        params.put("position", source);
        HttpCall.create().get(params, HttpContents.ADD_BOOK_SHELF_URL,
            new ObjectBeanToken(), new AddBookCallback(callback, context, bookId));
    }

    /**
     * updateTime is sent as read_last_chapter and readWords as read_words, both turned into
     * strings by concatenation, so a null readWords is sent as the text null.
     */
    public static void updateBookShelf(CollBookBean collBook, String readWords,
                                       ResultCallback callback, int updateTime) {
        // A book that is not on the local shelf is skipped: no request is sent and the callback is
        // never called.
        if (!BookShelfHelper.isOnShelf(collBook.get_id())) {
            return;
        }
        // An empty or null read_prop likewise means no request and no callback.
        if (!TextUtils.isEmpty(collBook.getRead_prop())) {
            HashMap params = new HashMap<>();
            params.put("book_id", collBook.get_id());
            params.put("read_words", "" + readWords);
            params.put("read_last_chapter", "" + updateTime);
            params.put("read_last_chapter_page", collBook.getRead_last_chapter_page());
            params.put("read_prop", collBook.getRead_prop());
            if (params.get("read_prop") == null) {
                return;
            }
            HttpCall.create().get(params, HttpContents.UPDATA_BOOK_SHELF_URL,
                new ObjectBeanToken(), new EventCallback(callback));
        }
    }

    // ------------------------------------------------------------------
    // Log out
    // ------------------------------------------------------------------

    public static void logout(Context context, ResultCallback callback) {
        // The dialog is shown before the request starts and is handed to DialogCallback together
        // with the caller's result callback.
        Dialog dialog = DialogUtil.showLoadingDialog(context, "正在退出登录...");
        HashMap params = new HashMap<>();
        HttpCall.create().xutilsGet(params, HttpContents.USER_BASE_URL,
            HttpContents.LOGINOUT_URL, new ObjectBeanToken(), new DialogCallback(dialog, callback));
    }

    // ------------------------------------------------------------------
    // Book detail
    // ------------------------------------------------------------------

    public static void fetchBookDetail(String bookId, BookSelectedCallback callback) {
        HashMap params = new HashMap<>();
        params.put("book_id", bookId);
        // CollBookBeanToken makes the reply parse into a CollBookBean, which CollBookCallback
        // handles for the caller's BookSelectedCallback.
        HttpCall.create().get(params, HttpContents.BOOKDEATIAL_URL,
            new CollBookBeanToken(), new CollBookCallback(callback));
    }

    // ------------------------------------------------------------------
    // Chapter update push
    // ------------------------------------------------------------------

    public static void urgeUpdate(Context context, String bookId, String chapterId,
                                   IndexCallback callback) {
        HashMap params = new HashMap<>();
        params.put("book_id", bookId);
        // The chapterId argument is sent under the key chapter_num.
        params.put("chapter_num", chapterId);
        // The loading dialog is shown before the request starts; RenameCallback gets it together
        // with both ids and the caller's callback.
        Dialog dialog = DialogUtil.showLoadingDialog(context, "正在催更...");
        HttpCall.create().get(params, HttpContents.CUIGENG_URL,
            new ObjectBeanToken(), new RenameCallback(dialog, bookId, chapterId, callback));
    }

    // ------------------------------------------------------------------
    // Book download
    // ------------------------------------------------------------------

    public static void downloadBook(String urlParam, String bookName, ChangeCallback callback) {
        // The remote URL serves as the request address and, through its CRC32 checksum together
        // with the book name, as the basis of the local file path.
        RequestParams params = new RequestParams(urlParam);
        String saveName = FileUtils.getDownTxtFilePath(HashUtils.crc32Checksum(urlParam), bookName);
        // The notification is shown before the download begins and is titled with the book name.
        DownloadNotifier.get().showNotification("《" + bookName + "》下载");
        // Thirty-second connect timeout; auto-resume lets xUtils continue a partial file, and with
        // auto-rename off the file is saved at saveName as given, the same path DownloadCallback
        // receives.
        params.setConnectTimeout(30000);
        params.setAutoResume(true);
        params.setAutoRename(false);
        params.setSaveFilePath(saveName);
        x.http().get(params, new DownloadCallback(callback, saveName));
    }

    // ------------------------------------------------------------------
    // Claim reward
    // ------------------------------------------------------------------

    public static void claimReward(Activity activity, String taskId,
                                    int playVideo, CompleteCallback callback) {
        // Any exception while building or starting the request is logged and swallowed, so the
        // caller's CompleteCallback is not called in that case.
        try {
            Dialog dialog = DialogUtil.showLoadingDialog(activity, "奖励发放中...");
            HashMap params = new HashMap<>();
            params.put("task_id", taskId);
            // A playVideo of 1 selects REWARD_GOLD_URL; any other value, for example 0, selects
            // REWARD_VIDEO_GOLD_URL.
            String url = playVideo == 1 ? HttpContents.REWARD_GOLD_URL : HttpContents.REWARD_VIDEO_GOLD_URL;
            HttpCall.create().get(params, url, new RewardBeanToken(),
                new RewardCallback(dialog, activity, playVideo, callback, taskId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
