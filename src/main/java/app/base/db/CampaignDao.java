/*
 * Singleton that removes cached campaign rows older than one hour from the helper's database.
 */
package app.base.db;

/**
 * 缓存广告表的读写
 */
public class CampaignDao {
    public static final long EXPIRE_MILLIS = 60 * 60 * 1000L;
    public static CampaignDao instance;
    public final DbHelper helper;

    public CampaignDao(DbHelper helper) {
        this.helper = helper;
    }

    public static synchronized CampaignDao getInstance(DbHelper helper) {
        if (instance == null) {
            instance = new CampaignDao(helper);
        }
        return instance;
    }

    /**
     * 删除过期(超过一小时)的缓存广告
     */
    public void cleanUp() {
        // ts is compared with epoch milliseconds: at now = 10,000,000, rows with ts below
        // 6,400,000 are deleted, and a row exactly at the cutoff stays.
        helper.getWritableDatabase().delete("campaign", "ts < ?",
                new String[]{String.valueOf(System.currentTimeMillis() - EXPIRE_MILLIS)});
    }
}
