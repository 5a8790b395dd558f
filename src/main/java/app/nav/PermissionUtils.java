package app.nav;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.privalix.baseapplib.BaseApplication;

import app.util.DebugLog;

public class PermissionUtils {
    public interface PermissionCallback {
        void onResult(boolean isAccess);
    }

    /**
     * Asks for write storage, then read storage, then write settings. Each step starts only when
     * the previous result's flag is true, and a refusal at the first step reports false.
     */
    public static void requestStoragePermission(FragmentActivity mActivity, PermissionCallback callback) {
        c.u.b.g_2 rxPermissions = new c.u.b.g_2(mActivity);
        // Each later request starts from inside the previous result handler, which keeps the
        // requests in order.
        rxPermissions.G(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .a((d.a.k.e.g_2<c.u.b.a_2>) granted -> {
                    if (granted.oOa) {
                        requestReadStoragePermission(rxPermissions, callback);
                    } else {
                        callback.onResult(false);
                        BaseApplication.getInstance().showToast("获取权限失败");
                    }
                    DebugLog.error("=xxxx==1=" + granted.oOa);
                });
    }

    /**
     * Asks for write calendar, then read calendar. The callback gets false if either step is
     * refused and true only when both pass.
     */
    public static void requestCalendarPermission(AppCompatActivity mActivity, PermissionCallback callback) {
        c.u.b.g_2 rxPermissions = new c.u.b.g_2(mActivity);
        rxPermissions.G(Manifest.permission.WRITE_CALENDAR)
                .a((d.a.k.e.g_2<c.u.b.a_2>) granted -> {
                    if (granted.oOa) {
                        requestReadCalendarPermission(rxPermissions, callback);
                    } else {
                        callback.onResult(false);
                        BaseApplication.getInstance().showToast("获取权限失败");
                    }
                    DebugLog.error("=xxxx==1=" + granted.oOa);
                });
    }

    public static void requestSettingsPermission(c.u.b.g_2 rxPermissions, PermissionCallback callback) {
        rxPermissions.G(Manifest.permission.WRITE_SETTINGS)
                .a((d.a.k.e.g_2<c.u.b.a_2>) granted -> {
                    boolean isAuthority = granted.oOa;
                    callback.onResult(true);
                    DebugLog.error("=xxxx==3=" + granted.oOa);
                });
    }


    public static void requestReadStoragePermission(c.u.b.g_2 rxPermissions, PermissionCallback callback){
        rxPermissions.G(Manifest.permission.READ_EXTERNAL_STORAGE)
                .a((d.a.k.e.g_2<c.u.b.a_2>) granted -> {
                    if (granted.oOa) {
                        requestSettingsPermission(rxPermissions, callback);
                    } else {
                        BaseApplication.getInstance().showToast("获取权限失败");
                    }
                    DebugLog.error("=xxxx==2=" + granted.oOa);
                });
    }

    public static void requestReadCalendarPermission(c.u.b.g_2 rxPermissions,PermissionCallback callback) {
        rxPermissions.G(Manifest.permission.READ_CALENDAR)
                .a((d.a.k.e.g_2<c.u.b.a_2>) granted -> {
                    if (granted.oOa) {
                        callback.onResult(true);
                    } else {
                        callback.onResult(false);
                    }
                    DebugLog.error("=xxxx==1=" + granted.oOa);
                });
    }
}
