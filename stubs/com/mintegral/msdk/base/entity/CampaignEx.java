// Stand-in for Mintegral's CampaignEx (com.mintegral.msdk.base.entity): an offer with its video url.
package com.mintegral.msdk.base.entity;

import com.mintegral.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    public String videoUrl;

    public String getVideoUrlEncode() {
        return videoUrl;
    }
}
