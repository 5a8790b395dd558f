/*
 * Campaign event listener that adds one more callback, onTemplateReady, which takes no arguments.
 */
package app.ui.callback;

public interface ExtendedCampaignListener extends CampaignEventListener {
    void onTemplateReady();
}
