/*
 * Declares a boolean check of one named permission against a Context.
 */
package ads.callback;

import android.content.Context;

public interface PermissionQuery {
    boolean checkPermission(Context context, String name);
}
