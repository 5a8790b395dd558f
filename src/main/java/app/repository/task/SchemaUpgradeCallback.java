package app.repository.task;

import c.j.b.a.a.a_2;

import com.pelsavo.novel.bean.book.greendao.DaoMaster;
import com.pelsavo.novel.pagereader.db.MySQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;

/**
 * Passes table creation and removal to the generated DaoMaster, so a rebuild covers every entity
 * table.
 */
public class SchemaUpgradeCallback implements a_2.a_3{

    public final MySQLiteOpenHelper helper;

    public SchemaUpgradeCallback(MySQLiteOpenHelper helper) {
        this.helper = helper;
    }

    // 创建所有表
    @Override
    public void a(Database db, boolean ifNotExists) {
        DaoMaster.createAllTables(db,ifNotExists);
    }

    // 删除所有表
    @Override
    public void b(Database db, boolean ifExists) {
        DaoMaster.dropAllTables(db,ifExists);
    }
}
