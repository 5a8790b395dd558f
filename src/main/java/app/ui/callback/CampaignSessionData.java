/*
 * Mutable holder for one campaign session: an int template, a parent session id, a session id and
 * a list of CampaignEx entries.
 */
package app.ui.callback;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.List;

public class CampaignSessionData {
    public int template;
    public String parentSessionId;
    public String sessionId;
    /**
     * setCampaigns stores the list reference it is given, and there is no getter, so callers read
     * this public field directly.
     */
    public List<CampaignEx> campaigns;

    public String getParentSessionId() {
        return parentSessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setParentSessionId(String parentSessionId) {
        this.parentSessionId = parentSessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public void setCampaigns(List<CampaignEx> campaigns) {
        this.campaigns = campaigns;
    }
}
