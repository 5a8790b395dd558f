/*
 * Opens one shared SQLite database for cache records and keeps both the helper and its writable
 * handle in static fields. The first getInstance call builds the helper and opens the database.
 * Later calls reuse the same handle, so callers go through getInstance before getDatabase.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库帮助
 */
public class CacheDatabaseHelper extends SQLiteOpenHelper {

    public static CacheDatabaseHelper instance;

    public static SQLiteDatabase database;

    public CacheDatabaseHelper(Context context) {
        super(context,"fd",null, 1);
    }

    public static synchronized CacheDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheDatabaseHelper.class) {
                if (instance == null) {
                    instance = new CacheDatabaseHelper(context);
                    // Opening the writable database here runs onCreate when the file is new, so
                    // the table from DatabaseSchema exists before any record is read or written.
                    database = instance.getWritableDatabase();
                }
            }
        }
        return instance;
    }

    public final void createTables(SQLiteDatabase database) {
        database.execSQL(DatabaseSchema.getCreateTableSql());
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        createTables(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
