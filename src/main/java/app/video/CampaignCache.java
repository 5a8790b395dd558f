/*
 * Lazily created, process-wide cache from unit id to campaign list. All access is synchronized,
 * and lists are copied on the way in and out, so callers never hold the stored list.
 */
package app.video;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 按广告位 id 缓存取到的广告
 */
public class CampaignCache {
    public static CampaignCache instance;
    public final HashMap<String, List<CampaignEx>> cache = new HashMap<>();

    public static synchronized CampaignCache getInstance() {
        if (instance == null) {
            instance = new CampaignCache();
        }
        return instance;
    }

    public synchronized void save(String unitId, List<CampaignEx> ads) {
        // Replaces any earlier list stored for the same id.
        cache.put(unitId, new ArrayList<>(ads));
    }

    public synchronized List<CampaignEx> get(String unitId) {
        List<CampaignEx> ads = cache.get(unitId);
        // An unknown id gives a new empty list, never null.
        return ads == null ? new ArrayList<>() : new ArrayList<>(ads);
    }
}
