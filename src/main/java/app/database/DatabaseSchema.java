/*
 * Supplies table-creation SQL with an autoincrement key and three TEXT columns; IF NOT EXISTS
 * makes a rerun do nothing once the table exists.
 */
package app.database;

/**
 * "fd" 库的下载记录表(url、文件路径、文件名)，表名和列名与 DownloadRecordDao 一致
 */
public class DatabaseSchema {

    public static String getCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS sd5404336346544543463235 (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "sd524943 TEXT, sd3740433615325139 TEXT, sd3740433645324436 TEXT)";
    }
}
