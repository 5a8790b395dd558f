/*
 * Opens the database through greenDAO's generated helper. On a schema version upgrade it runs
 * MigrationHelper over the book, chapter, user-shelf, download-task and audio tables, passing
 * SchemaUpgradeCallback for the migration steps.
 */
package com.pelsavo.novel.pagereader.db;

import android.content.Context;

import app.repository.task.SchemaUpgradeCallback;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.pelsavo.novel.bean.book.greendao.BookChapterBeanDao;
import com.pelsavo.novel.bean.book.greendao.BookDownTaskDao;
import com.pelsavo.novel.bean.book.greendao.CollBookBeanDao;
import com.pelsavo.novel.bean.book.greendao.DaoMaster;
import com.pelsavo.novel.bean.book.greendao.ListenAudioBeanDao;
import com.pelsavo.novel.bean.book.greendao.UserCollBookbeanDao;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库升级：保留各表已有列的数据，重建所有表
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only these five DAO classes are given to the migration.
        MigrationHelper.migrate(db, new SchemaUpgradeCallback(this),
                BookChapterBeanDao.class, CollBookBeanDao.class, UserCollBookbeanDao.class, BookDownTaskDao.class, ListenAudioBeanDao.class);
    }
}
