/*
 * Listener for the mobile-data warning dialog: confirming starts the APK download for the
 * manager's current ad through startDownload, and cancelling does nothing.
 */
package ad.download;

import app.ui.util.DialogManager;

public class WifiConfirmListener implements DialogManager.DialogListener {

    public final AdDownloadManager adDownloadManager;

    public WifiConfirmListener(AdDownloadManager adDownloadManager) {
        this.adDownloadManager = adDownloadManager;
    }

    @Override
    public void onConfirm() {
        AdDownloadManager.startDownload(adDownloadManager, AdDownloadManager.getAdInfo(adDownloadManager));
    }

    @Override
    public void onCancel() {

    }
}
