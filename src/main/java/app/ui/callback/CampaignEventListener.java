/*
 * Callback contract for campaign start, ready, failed and finished events plus integer download
 * progress. Start, ready and finish each also have a variant that takes an extra expiredReason
 * string, and hasCampaignCache reports whether a cache exists.
 */
package app.ui.callback;

import com.mintegral.msdk.out.Campaign;

public interface CampaignEventListener {
    boolean hasCampaignCache();
    void onCampaignStarted(Campaign campaign);
    void onCampaignStartedFrom(Campaign campaign, String expiredReason);
    void onCampaignReady(Campaign campaign);
    void onCampaignReadyFrom(Campaign campaign, String expiredReason);
    void onCampaignFailed(Campaign campaign);
    void onDownloadProgress(int progress);
    void onCampaignFinished(Campaign campaign);
    void onCampaignFinishedFrom(Campaign campaign, String expiredReason);
}
