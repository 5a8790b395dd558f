/*
 * Runs chained runtime-permission requests through RxPermissions and reports the outcome through a
 * PermissionCallback. The storage chain asks for write storage, then read storage, then write
 * settings. The calendar chain asks for write calendar, then read calendar. Each step subscribes
 * to requestEach for one permission and starts the next step only from inside its own consumer,
 * reusing the same RxPermissions instance, so the dialogs appear strictly one after another. A
 * refusal at any step before the last stops the chain and reports false.
 */
package app.nav;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.privalix.baseapplib.BaseApplication;

import ad.download.DebugLog;

public class PermissionUtils {
    /**
     * Receives a chain's outcome; isAccess is false when a step stopped the chain on a refusal.
     */
    public interface PermissionCallback {
        void onResult(boolean isAccess);
    }

    /**
     * Asks for write storage, then read storage, then write settings. Each step starts only when
     * the previous result's flag is true, and a refusal at either storage step reports false.
     */
    public static void requestStoragePermission(FragmentActivity mActivity, PermissionCallback callback) {
        // Created once here and passed to every later step, so all requests in the chain go
        // through the same activity.
        com.tbruyelle.rxpermissions3.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions3.RxPermissions(mActivity);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((io.reactivex.rxjava3.functions.Consumer<com.tbruyelle.rxpermissions3.Permission>) granted -> {
                    if (granted.granted) {
                        requestReadStoragePermission(rxPermissions, callback);
                    } else {
                        callback.onResult(false);
                        // A storage refusal also shows a failure toast through the application
                        // singleton, after the callback has run.
                        BaseApplication.getInstance().showToast("获取权限失败");
                    }
                    // Logs the grant flag after either branch, so it runs after the next step has
                    // subscribed or the callback has returned.
                    DebugLog.error("=xxxx==1=" + granted.granted);
                });
    }

    /**
     * Same pattern as the storage chain, with two calendar steps; AppCompatActivity is a
     * FragmentActivity, which the RxPermissions constructor takes.
     */
    public static void requestCalendarPermission(AppCompatActivity mActivity, PermissionCallback callback) {
        com.tbruyelle.rxpermissions3.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions3.RxPermissions(mActivity);
        rxPermissions.requestEach(Manifest.permission.WRITE_CALENDAR)
                .subscribe((io.reactivex.rxjava3.functions.Consumer<com.tbruyelle.rxpermissions3.Permission>) granted -> {
                    if (granted.granted) {
                        requestReadCalendarPermission(rxPermissions, callback);
                    } else {
                        callback.onResult(false);
                        BaseApplication.getInstance().showToast("获取权限失败");
                    }
                    DebugLog.error("=xxxx==1=" + granted.granted);
                });
    }

    /**
     * Last step of the storage chain, reached only after read storage was granted.
     */
    public static void requestSettingsPermission(com.tbruyelle.rxpermissions3.RxPermissions rxPermissions, PermissionCallback callback) {
        rxPermissions.requestEach(Manifest.permission.WRITE_SETTINGS)
                .subscribe((io.reactivex.rxjava3.functions.Consumer<com.tbruyelle.rxpermissions3.Permission>) granted -> {
                    boolean isAuthority = granted.granted;
                    callback.onResult(true);
                    DebugLog.error("=xxxx==3=" + granted.granted);
                });
    }


    /**
     * Middle step of the storage chain, using the RxPermissions instance created in
     * requestStoragePermission.
     */
    public static void requestReadStoragePermission(com.tbruyelle.rxpermissions3.RxPermissions rxPermissions, PermissionCallback callback){
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe((io.reactivex.rxjava3.functions.Consumer<com.tbruyelle.rxpermissions3.Permission>) granted -> {
                    if (granted.granted) {
                        requestSettingsPermission(rxPermissions, callback);
                    } else {
                        callback.onResult(false);
                        BaseApplication.getInstance().showToast("获取权限失败");
                    }
                    DebugLog.error("=xxxx==2=" + granted.granted);
                });
    }

    /**
     * Last step of the calendar chain; unlike the storage steps, a refusal here reports false
     * without a toast.
     */
    public static void requestReadCalendarPermission(com.tbruyelle.rxpermissions3.RxPermissions rxPermissions,PermissionCallback callback) {
        rxPermissions.requestEach(Manifest.permission.READ_CALENDAR)
                .subscribe((io.reactivex.rxjava3.functions.Consumer<com.tbruyelle.rxpermissions3.Permission>) granted -> {
                    if (granted.granted) {
                        // Reports the read-calendar grant flag, since write calendar was already
                        // granted to get here.
                        callback.onResult(true);
                    } else {
                        callback.onResult(false);
                    }
                    DebugLog.error("=xxxx==1=" + granted.granted);
                });
    }
}
