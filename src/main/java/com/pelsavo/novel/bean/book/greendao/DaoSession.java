/*
 * Holds one DAO instance per entity type for a single session. The constructor clones each
 * DaoConfig from the map DaoMaster built, gives the clone an identity scope of the requested type,
 * creates the DAO on it and registers the DAO under its entity class, so the base class can route
 * generic entity calls to it. Because the configs are cloned, identity caches are not shared
 * between sessions; clear empties only this session's caches.
 */
package com.pelsavo.novel.bean.book.greendao;

import com.pelsavo.novel.bean.book.BookChapterBean;
import com.pelsavo.novel.bean.book.BookDownTask;
import com.pelsavo.novel.bean.book.CollBookBean;
import com.pelsavo.novel.bean.book.UserCollBookbean;
import com.pelsavo.novel.bean.book.listen.ListenAudioBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookChapterBeanDaoConfig;
    private final DaoConfig collBookBeanDaoConfig;
    private final DaoConfig userCollBookbeanDaoConfig;
    private final DaoConfig bookDownTaskDaoConfig;
    private final DaoConfig listenAudioBeanDaoConfig;

    private final BookChapterBeanDao bookChapterBeanDao;
    private final CollBookBeanDao collBookBeanDao;
    private final UserCollBookbeanDao userCollBookbeanDao;
    private final BookDownTaskDao bookDownTaskDao;
    private final ListenAudioBeanDao listenAudioBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class not registered in DaoMaster, and clone on null then
        // throws, so every DAO used here must be registered there.
        bookChapterBeanDaoConfig = daoConfigMap.get(BookChapterBeanDao.class).clone();
        // The identity scope is set on this session's copy, leaving the config held by DaoMaster
        // untouched.
        bookChapterBeanDaoConfig.initIdentityScope(type);

        collBookBeanDaoConfig = daoConfigMap.get(CollBookBeanDao.class).clone();
        collBookBeanDaoConfig.initIdentityScope(type);

        userCollBookbeanDaoConfig = daoConfigMap.get(UserCollBookbeanDao.class).clone();
        userCollBookbeanDaoConfig.initIdentityScope(type);

        bookDownTaskDaoConfig = daoConfigMap.get(BookDownTaskDao.class).clone();
        bookDownTaskDaoConfig.initIdentityScope(type);

        listenAudioBeanDaoConfig = daoConfigMap.get(ListenAudioBeanDao.class).clone();
        listenAudioBeanDaoConfig.initIdentityScope(type);

        bookChapterBeanDao = new BookChapterBeanDao(bookChapterBeanDaoConfig, this);
        collBookBeanDao = new CollBookBeanDao(collBookBeanDaoConfig, this);
        userCollBookbeanDao = new UserCollBookbeanDao(userCollBookbeanDaoConfig, this);
        bookDownTaskDao = new BookDownTaskDao(bookDownTaskDaoConfig, this);
        listenAudioBeanDao = new ListenAudioBeanDao(listenAudioBeanDaoConfig, this);

        // Each DAO is keyed by its entity class; UserCollBookbean extends CollBookBean but has its
        // own entry, so the two classes are stored in different tables.
        registerDao(BookChapterBean.class, bookChapterBeanDao);
        registerDao(CollBookBean.class, collBookBeanDao);
        registerDao(UserCollBookbean.class, userCollBookbeanDao);
        registerDao(BookDownTask.class, bookDownTaskDao);
        registerDao(ListenAudioBean.class, listenAudioBeanDao);
    }

    public void clear() {
        // Clearing drops cached entity instances, so the next load reads rows from the database
        // again; the DAOs themselves stay usable.
        bookChapterBeanDaoConfig.clearIdentityScope();
        collBookBeanDaoConfig.clearIdentityScope();
        userCollBookbeanDaoConfig.clearIdentityScope();
        bookDownTaskDaoConfig.clearIdentityScope();
        listenAudioBeanDaoConfig.clearIdentityScope();
    }

    public BookChapterBeanDao getBookChapterBeanDao() {
        return bookChapterBeanDao;
    }

    public CollBookBeanDao getCollBookBeanDao() {
        return collBookBeanDao;
    }

    public UserCollBookbeanDao getUserCollBookbeanDao() {
        return userCollBookbeanDao;
    }

    public BookDownTaskDao getBookDownTaskDao() {
        return bookDownTaskDao;
    }

    public ListenAudioBeanDao getListenAudioBeanDao() {
        return listenAudioBeanDao;
    }
}
