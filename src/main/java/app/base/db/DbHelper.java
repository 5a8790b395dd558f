/*
 * Opens the campaign.db SQLite file at version 1 and creates the campaign table when the database
 * is first created; getInstance hands out a shared instance.
 */
package app.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 广告数据库：缓存的广告(广告 id、广告位 id、缓存时间)
 */
public class DbHelper extends SQLiteOpenHelper {
    public static DbHelper instance;

    public DbHelper(Context context) {
        super(context, "campaign.db", null, 1);
    }

    public static synchronized DbHelper getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the shared helper doesn't hold on to an activity.
            instance = new DbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS campaign (id TEXT, unit_id TEXT, ts INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
