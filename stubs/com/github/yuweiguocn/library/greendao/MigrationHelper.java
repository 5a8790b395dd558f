// Stands for GreenDaoUpgradeHelper's MigrationHelper (io.github.yuweiguocn, not served on Maven Central):
// only the listener the app implements.
package com.github.yuweiguocn.library.greendao;

import org.greenrobot.greendao.database.Database;

public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }
}
