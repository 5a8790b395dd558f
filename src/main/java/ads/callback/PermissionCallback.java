package ads.callback;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Set through withPermissionCallback. requestPermissions reports through MessageCallback instead
 * of a return value. As in Android's own callback, the two result arrays are parallel:
 * grantResults[i] is the result for permissions[i]. Both may be empty if the request was
 * interrupted.
 */
public interface PermissionCallback {
    /**
     * Request permissions.
     *
     * @param activity    The calling activity.
     * @param permissions Strings that represent the permissions to request.
     * @param callback    MessageCallback notified of the request's outcome.
     */
    void requestPermissions(@NonNull Activity activity, @NonNull String[] permissions
            , MessageCallback callback);

    /**
     * Check if a permission is granted or denied.
     *
     * @param context    The context.
     * @param permission String that represents the permission to check.
     * @return True if the permission is granted.
     */
    boolean hasPermission(@NonNull Context context, @NonNull String permission);

    /**
     * To be called back when the user responds to the permission request.
     *
     * @param activity           The calling activity.
     * @param requestCode        Code passed in the original request that this is responding to.
     * @param permissions        An array of permissions, never null.
     * @param grantResults       The grant results for the corresponding permissions,
     *                           which is either PERMISSION_GRANTED or PERMISSION_DENIED. Never null.
     */
    void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions,
                                    @NonNull int[] grantResults);

}
