/*
 * Stores, removes and looks up download records keyed by URL in one table of the shared cache
 * database. Each row maps to a DownloadInfo with its URL, file path and file name. Every method
 * fetches the database through CacheDatabaseHelper.getInstance, so whichever method runs first
 * opens it.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import core.runtime.app.model.DownloadInfo;

/**
 * 下载记录数据库
 */
public class DownloadRecordDao {

    /**
     * 添加下载记录
     *
     * @param info 下载信息
     * @return 新记录的行ID，失败时为-1
     */
    public static long insert(DownloadInfo info, Context context) {
        // insert adds a new row on each call without checking for an existing URL, so the same URL
        // can be stored more than once.
        ContentValues values = new ContentValues();
        values.put("sd524943", info.url);
        values.put("sd3740433615325139", info.filePath);
        values.put("sd3740433645324436", info.filename);
        return CacheDatabaseHelper.getInstance(context).getDatabase().insert("sd5404336346544543463235", null, values);
    }

    /**
     * 删除下载记录
     *
     * @param url 下载地址
     */
    public static boolean delete(String url, Context context) {
        // Every row with this URL is removed in one call, and the result is true when at least one
        // row matched.
        return CacheDatabaseHelper.getInstance(context).getDatabase().delete("sd5404336346544543463235", "sd524943 = ?", new String[]{url}) > 0;
    }

    /**
     * 根据url查询
     *
     * @param url 下载地址
     * @return 下载信息
     */
    public static DownloadInfo query(String url, Context context) {
        Cursor cursor = CacheDatabaseHelper.getInstance(context).getDatabase().query("sd5404336346544543463235", null, "sd524943 = ?", new String[]{url}, null, null, null);
        DownloadInfo info = null;
        // Only the first matching row is read. The method returns null when no row has the URL or
        // the cursor is null, and both branches close a non-null cursor.
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToNext()) {
                info = new DownloadInfo();
                info.url = cursor.getString(cursor.getColumnIndex("sd524943"));
                info.filePath = cursor.getString(cursor.getColumnIndex("sd3740433615325139"));
                info.filename = cursor.getString(cursor.getColumnIndex("sd3740433645324436"));
            }
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return info;
    }
}
