package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for GreenDaoUpgradeHelper's MigrationHelper (not served by any registry here): keeps the
 * rows of the DAOs' tables across a schema upgrade. Each existing table is copied to a temporary
 * table, all tables are dropped and recreated through the listener, the columns that the old and
 * new tables share are copied back (a new NOT NULL column of a primitive property gets 0), and the
 * temporary table is dropped.
 */
public final class MigrationHelper {

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
            Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        List<DaoConfig> saved = new ArrayList<>();
        for (DaoConfig config : configs) {
            if (tableExists(db, config.tablename)) {
                db.execSQL("DROP TABLE IF EXISTS " + quote(temp(config)));
                db.execSQL("CREATE TABLE " + quote(temp(config)) + " AS SELECT * FROM " + quote(config.tablename));
                saved.add(config);
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (DaoConfig config : saved) {
            Set<String> oldColumns = columns(db, temp(config));
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            List<Object> defaults = new ArrayList<>();
            for (Property property : config.properties) {
                boolean kept = oldColumns.contains(property.columnName);
                if (!kept && !property.type.isPrimitive()) {
                    continue;
                }
                if (into.length() > 0) {
                    into.append(',');
                    select.append(',');
                }
                into.append(quote(property.columnName));
                if (kept) {
                    select.append(quote(property.columnName));
                } else {
                    select.append('?');
                    defaults.add(0);
                }
            }
            db.execSQL("INSERT INTO " + quote(config.tablename) + " (" + into + ") SELECT " + select + " FROM "
                    + quote(temp(config)), defaults.toArray());
            db.execSQL("DROP TABLE " + quote(temp(config)));
        }
    }

    private static String temp(DaoConfig config) {
        return config.tablename + "_TEMP";
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[] {table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static Set<String> columns(Database db, String table) {
        Set<String> columns = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null)) {
            int name = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(name));
            }
        }
        return columns;
    }

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }
}
