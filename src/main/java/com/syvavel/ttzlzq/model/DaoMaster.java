/*
 * Entry point of the greenDAO database layer. Built on an open Database, it registers UserDao's
 * config and hands out DaoSessions that build their DAOs from those configs. OpenHelper opens the
 * file at SCHEMA_VERSION and creates the table on a fresh database; createAllTables and
 * dropAllTables act on UserDao's table alone.
 */
package com.syvavel.ttzlzq.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the greenDAO schema: the USER table of UserDao.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and OpenHelper; raising it makes the helper take its upgrade path
     * on databases that already exist.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        UserDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        UserDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which every session reads its DAO config from; a DAO
        // not registered here has no config in any session.
        registerDaoClass(UserDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope caches entities per session, so one row loaded twice in a
        // session gives the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on a new database; subclasses decide what an upgrade does.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs only for a fresh file, where the table
            // cannot exist yet.
            createAllTables(db, false);
        }
    }
}
