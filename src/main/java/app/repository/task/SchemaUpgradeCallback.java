/*
 * Supplies the migration helper with the table create and drop steps it calls while rebuilding the
 * schema, both delegated to the generated DaoMaster.
 */
package app.repository.task;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import com.pelsavo.novel.bean.book.greendao.DaoMaster;
import com.pelsavo.novel.pagereader.db.MySQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;

public class SchemaUpgradeCallback implements MigrationHelper.ReCreateAllTableListener{

    public final MySQLiteOpenHelper helper;

    public SchemaUpgradeCallback(MySQLiteOpenHelper helper) {
        this.helper = helper;
    }

    // 创建所有表
    @Override
    public void onCreateAllTables(Database db, boolean ifNotExists) {
        // The ifNotExists and ifExists flags pass through unchanged, so the helper decides how
        // existing or missing tables are treated.
        DaoMaster.createAllTables(db,ifNotExists);
    }

    // 删除所有表
    @Override
    public void onDropAllTables(Database db, boolean ifExists) {
        DaoMaster.dropAllTables(db,ifExists);
    }
}
