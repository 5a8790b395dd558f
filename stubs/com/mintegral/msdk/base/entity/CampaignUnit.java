// Stand-in for Mintegral's CampaignUnit (com.mintegral.msdk.base.entity): the offers of one ad response.
package com.mintegral.msdk.base.entity;

import java.util.ArrayList;

public class CampaignUnit {
    public ArrayList<CampaignEx> ads = new ArrayList<>();

    public ArrayList<CampaignEx> getAds() {
        return ads;
    }
}
