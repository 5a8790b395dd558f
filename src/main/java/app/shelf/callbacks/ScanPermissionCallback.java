package app.shelf.callbacks;

import app.nav.PermissionUtils;

import com.pelsavo.novel.ui.importbook.ScanBookActivity;
import com.pelsavo.novel.ui.shelf.fragment.ShelfFragment;

/**
 * PURPOSE: Open book scan activity if permission granted
 * DOES: Launch ScanBookActivity if permission granted
 */
public class ScanPermissionCallback implements PermissionUtils.PermissionCallback {
    
    public final ShelfFragment shelfFragment;
    
    /**
     * PURPOSE: Create scan permission callback
     * DOES: Store reference to shelf fragment
     */
    public ScanPermissionCallback(ShelfFragment fragment) {
        this.shelfFragment = fragment;
    }
    
    /**
     * PURPOSE: Handle permission result
     * TRIGGERS: Called when permission is granted or denied
     * DOES: If granted, launch ScanBookActivity with invoke
     */
    @Override
    public void onResult(boolean isGra) {
        // A denial does nothing; the scan screen opens only once permission is granted.
        if (isGra) {
            ScanBookActivity.invoke(shelfFragment.getContext());
        }
    }
}
