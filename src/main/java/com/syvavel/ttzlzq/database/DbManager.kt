/*
 * Opens the app's greenDAO database under a name taken from string resources, builds one DaoMaster
 * and DaoSession over it, and reads and writes user rows through that session. Construction sets
 * the order: opening the helper may run onUpgrade, which records the old and new schema versions
 * on this object; then the master and session are built, and checkUpgrade reads those versions.
 * The current user is also kept in memory in cacheUser and userId, which only insertUser sets
 * here, so both start empty on each new instance even when rows exist on disk.
 */
package com.syvavel.ttzlzq.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.privetra.microtalk.utils.LogUtils
import com.github.yuweiguocn.library.greendao.MigrationHelper
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.model.DaoMaster
import com.syvavel.ttzlzq.model.DaoSession
import com.syvavel.ttzlzq.model.User
import com.syvavel.ttzlzq.model.UserDao
import org.greenrobot.greendao.database.Database

class DbManager(context: Context) {
    private lateinit var mContext: Context
    var mDbHelper: DbOpenHelper? = null
    var mDaoMaster: DaoMaster? = null
    var mDaoSession: DaoSession? = null

    /**
     * Set only by onUpgrade of the inner helper; 0 means no upgrade ran while this instance opened
     * the database.
     */
    var mOldVersion: Int = 0
    var mNewVersion: Int = 0
    var bNeedUpdate: Boolean = false
    var userId: String? = null
    var cacheUser: User? = null

    /**
     * Reads only the in-memory cache, so it is false on a new instance until insertUser runs, even
     * if a user row is stored.
     */
    fun hasRegister():Boolean{
        return cacheUser != null
    }

    fun dbUserId():String?{
        // With no cached id, falls back to the user_id of the first stored row, or returns null
        // when the table is empty; the looked-up value is not saved into userId.
        if (userId==null){
            var users = mDaoSession!!.userDao.queryBuilder().list()
            if (users!=null&&users.size>0){
                return users.get(0).user_id
            }
        }
        return userId;
    }

    fun checkUpgrade() {
        if (mOldVersion == 0) {
            return
        }
        when (mNewVersion) {
        }
    }

    fun initDaoMaster(db: Database): DaoMaster {
        if (mDaoMaster == null) {
            // The second null check inside the lock keeps two threads from each building a
            // DaoMaster.
            synchronized(DbManager::class.java) {
                if (mDaoMaster == null) {
                    mDaoMaster = DaoMaster(db)
                }
            }
        }
        return mDaoMaster!!
    }

    init {
        LogUtils.d("Database init = ")
        mContext = context
        val mDbHelper =
            DbOpenHelper(
                mContext,
                context.getString(R.string.db_name),
                null
            )
        this.mDbHelper = mDbHelper
        // Opening the database here is what can trigger onUpgrade, so it must come before
        // checkUpgrade.
        val db = mDbHelper.readableDb
        mDaoMaster = initDaoMaster(db)
        mDaoSession = initDaoSession()
        checkUpgrade()
    }

    fun insertUser(user: User): Long {
        userId = user.user_id;
        cacheUser = user
        // Deletes every stored row with the same user_id before writing, so any duplicates for
        // that id collapse to the single row written below.
        val userList = mDaoSession!!.userDao.queryBuilder().list()
        for (item in userList) {
            if (item.user_id == user.user_id) {
                mDaoSession!!.userDao.delete(item)
            }
        }
        // Returns the row id that insertOrReplace reports.
        return mDaoSession!!.userDao.insertOrReplace(user);
    }

    fun userInfo(): User? {
        return cacheUser
    }

    fun updateUser(user: User) {
        mDaoSession!!.userDao.update(user)
    }

    /**
     * 初始化DaoSession
     *
     * @return DaoSession
     */
    fun initDaoSession(): DaoSession {
        //防止重复连接数据库
        LogUtils.d("Database initDaoSession start = " + mDaoSession)
        // An existing session is reused, so repeated calls return the same DaoSession.
        if (mDaoSession == null) {
            synchronized(DbManager::class.java) {
                mDaoSession = mDaoMaster!!.newSession()
            }
        }
        LogUtils.d("Database initDaoSession = " + mDaoSession)
        return mDaoSession!!
    }

    companion object {
        var INSTANCE: DbManager? = null

        /**
         * Creates the shared instance on the first call; later calls ignore the context argument
         * and return the stored instance.
         */
        fun getInstance(context: Context): DbManager {
            if (INSTANCE == null) {
                INSTANCE =
                    DbManager(
                        context
                    )
            }
            return INSTANCE!!
        }
    }

    inner class DbOpenHelper(
        context: Context,
        name: String,
        factory: SQLiteDatabase.CursorFactory?
    ) :
        DaoMaster.OpenHelper(context, name, factory) {
        override fun onOpen(db: Database) {
            super.onOpen(db)
        }

        /**
         * Migrates only the UserDao table, and MigrationHelper drops and recreates tables through
         * the listener below.
         */
        override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
            MigrationHelper.migrate(db, object : MigrationHelper.ReCreateAllTableListener {
                override fun onDropAllTables(db: Database, ifExists: Boolean) {
                    LogUtils.d("Database onDropAllTables = 删除表啦")
                    DaoMaster.dropAllTables(db, ifExists)
                }

                override fun onCreateAllTables(db: Database, ifNotExists: Boolean) {
                    LogUtils.d("Database onCreateAllTables = 新建表啦")
                    DaoMaster.createAllTables(db, ifNotExists)
                    // Runs inside the readableDb call during construction, so these values are in
                    // place when the init block calls checkUpgrade.
                    mOldVersion = oldVersion
                    mNewVersion = newVersion
                    bNeedUpdate = true
                }
            }, UserDao::class.java)
        }

    }

}
