/*
 * Stores and loads User objects in a SQLite table named USER through greenDAO's AbstractDao, using
 * a Long key. The Properties class gives each field a column position from 0 to 37, and
 * createTable declares the columns in the same order. Each bindValues overload writes a User into
 * statement parameters 1 to 38, which is the position plus one. readKey and both readEntity
 * methods read cursor columns at offset plus the position. These orderings must stay aligned, so
 * adding, removing or reordering a field means changing Properties, the CREATE statement, both
 * bindValues overloads and both readEntity methods together.
 */
package com.syvavel.ttzlzq.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Typed as AbstractDao<User, Long>, so every key this class hands back is a boxed Long built from
 * the entity's primitive id.
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * The table name appears unquoted here but as the quoted literal "USER" inside createTable and
     * dropTable, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, and it maps to the column "_id" rather
         * than an upper-case form of its name.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * String properties map to TEXT columns with no NOT NULL constraint, so these fields can
         * round-trip as null.
         */
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(2, String.class, "user_name", false, "USER_NAME");
        public final static Property Head_img = new Property(3, String.class, "head_img", false, "HEAD_IMG");
        public final static Property Locale = new Property(4, String.class, "locale", false, "LOCALE");
        public final static Property Create_time = new Property(5, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Last_login_time = new Property(6, String.class, "last_login_time", false, "LAST_LOGIN_TIME");
        /**
         * int properties map to INTEGER NOT NULL columns; they are always bound and read back
         * without a null check.
         */
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property Follow_total = new Property(8, int.class, "follow_total", false, "FOLLOW_TOTAL");
        public final static Property Be_follow_total = new Property(9, int.class, "be_follow_total", false, "BE_FOLLOW_TOTAL");
        public final static Property Exp = new Property(10, int.class, "exp", false, "EXP");
        public final static Property Back_wall = new Property(11, String.class, "back_wall", false, "BACK_WALL");
        public final static Property IsFollowed = new Property(12, int.class, "isFollowed", false, "IS_FOLLOWED");
        public final static Property New_msg_num = new Property(13, int.class, "new_msg_num", false, "NEW_MSG_NUM");
        public final static Property Sex = new Property(14, int.class, "sex", false, "SEX");
        public final static Property Show_id = new Property(15, int.class, "show_id", false, "SHOW_ID");
        public final static Property Tips = new Property(16, String.class, "tips", false, "TIPS");
        public final static Property Energy = new Property(17, int.class, "energy", false, "ENERGY");
        public final static Property Next_resume_time = new Property(18, String.class, "next_resume_time", false, "NEXT_RESUME_TIME");
        public final static Property Battle_win_times = new Property(19, int.class, "battle_win_times", false, "BATTLE_WIN_TIMES");
        public final static Property Battle_lose_times = new Property(20, int.class, "battle_lose_times", false, "BATTLE_LOSE_TIMES");
        public final static Property Phone = new Property(21, String.class, "phone", false, "PHONE");
        public final static Property Reg_ip = new Property(22, String.class, "reg_ip", false, "REG_IP");
        public final static Property LoginType = new Property(23, int.class, "loginType", false, "LOGIN_TYPE");
        public final static Property Birthday = new Property(24, String.class, "birthday", false, "BIRTHDAY");
        public final static Property InviteCode = new Property(25, String.class, "inviteCode", false, "INVITE_CODE");
        public final static Property BeInviteCode = new Property(26, String.class, "beInviteCode", false, "BE_INVITE_CODE");
        public final static Property ContinueSign = new Property(27, int.class, "continueSign", false, "CONTINUE_SIGN");
        public final static Property TotalSign = new Property(28, int.class, "totalSign", false, "TOTAL_SIGN");
        public final static Property InviteTotal = new Property(29, int.class, "inviteTotal", false, "INVITE_TOTAL");
        public final static Property IsSignIn = new Property(30, int.class, "isSignIn", false, "IS_SIGN_IN");
        public final static Property IsActive = new Property(31, int.class, "isActive", false, "IS_ACTIVE");
        public final static Property Total_amount = new Property(32, int.class, "total_amount", false, "TOTAL_AMOUNT");
        public final static Property Balance = new Property(33, int.class, "balance", false, "BALANCE");
        public final static Property ContinueAnswerTaskTimes = new Property(34, int.class, "continueAnswerTaskTimes", false, "CONTINUE_ANSWER_TASK_TIMES");
        public final static Property IsVip = new Property(35, int.class, "isVip", false, "IS_VIP");
        public final static Property Is_robot = new Property(36, int.class, "is_robot", false, "IS_ROBOT");
        public final static Property Answer_total = new Property(37, int.class, "answer_total", false, "ANSWER_TOTAL");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument constructor, but it also hands the DaoSession to the base class.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "USER" and does
        // nothing when the table is present; with false it is a plain CREATE TABLE, which SQLite
        // rejects if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, and the trailing comment on each one gives that
        // ordinal. The _id column is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite issues a row id
        // on insert, and that id reaches the entity through updateKeyAfterInsert.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"USER_NAME\" TEXT," + // 2: user_name
                "\"HEAD_IMG\" TEXT," + // 3: head_img
                "\"LOCALE\" TEXT," + // 4: locale
                "\"CREATE_TIME\" TEXT," + // 5: create_time
                "\"LAST_LOGIN_TIME\" TEXT," + // 6: last_login_time
                "\"LEVEL\" INTEGER NOT NULL ," + // 7: level
                "\"FOLLOW_TOTAL\" INTEGER NOT NULL ," + // 8: follow_total
                "\"BE_FOLLOW_TOTAL\" INTEGER NOT NULL ," + // 9: be_follow_total
                "\"EXP\" INTEGER NOT NULL ," + // 10: exp
                "\"BACK_WALL\" TEXT," + // 11: back_wall
                "\"IS_FOLLOWED\" INTEGER NOT NULL ," + // 12: isFollowed
                "\"NEW_MSG_NUM\" INTEGER NOT NULL ," + // 13: new_msg_num
                "\"SEX\" INTEGER NOT NULL ," + // 14: sex
                "\"SHOW_ID\" INTEGER NOT NULL ," + // 15: show_id
                "\"TIPS\" TEXT," + // 16: tips
                "\"ENERGY\" INTEGER NOT NULL ," + // 17: energy
                "\"NEXT_RESUME_TIME\" TEXT," + // 18: next_resume_time
                "\"BATTLE_WIN_TIMES\" INTEGER NOT NULL ," + // 19: battle_win_times
                "\"BATTLE_LOSE_TIMES\" INTEGER NOT NULL ," + // 20: battle_lose_times
                "\"PHONE\" TEXT," + // 21: phone
                "\"REG_IP\" TEXT," + // 22: reg_ip
                "\"LOGIN_TYPE\" INTEGER NOT NULL ," + // 23: loginType
                "\"BIRTHDAY\" TEXT," + // 24: birthday
                "\"INVITE_CODE\" TEXT," + // 25: inviteCode
                "\"BE_INVITE_CODE\" TEXT," + // 26: beInviteCode
                "\"CONTINUE_SIGN\" INTEGER NOT NULL ," + // 27: continueSign
                "\"TOTAL_SIGN\" INTEGER NOT NULL ," + // 28: totalSign
                "\"INVITE_TOTAL\" INTEGER NOT NULL ," + // 29: inviteTotal
                "\"IS_SIGN_IN\" INTEGER NOT NULL ," + // 30: isSignIn
                "\"IS_ACTIVE\" INTEGER NOT NULL ," + // 31: isActive
                "\"TOTAL_AMOUNT\" INTEGER NOT NULL ," + // 32: total_amount
                "\"BALANCE\" INTEGER NOT NULL ," + // 33: balance
                "\"CONTINUE_ANSWER_TASK_TIMES\" INTEGER NOT NULL ," + // 34: continueAnswerTaskTimes
                "\"IS_VIP\" INTEGER NOT NULL ," + // 35: isVip
                "\"IS_ROBOT\" INTEGER NOT NULL ," + // 36: is_robot
                "\"ANSWER_TOTAL\" INTEGER NOT NULL );"); // 37: answer_total
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "USER", which succeeds even if the
        // table is absent; false gives DROP TABLE "USER", which SQLite rejects when there is no
        // such table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing comes first because the null string fields below are skipped rather than bound.
        // Without it, a reused statement would keep the previous entity's value in those slots
        // instead of SQL NULL.
        stmt.clearBindings();
        // Parameter 1 always receives the id, since getId returns a primitive that cannot be null.
        stmt.bindLong(1, entity.getId());
 
        // A null string is left unbound, so after clearBindings its column is written as SQL NULL.
        // For example, a null user_id leaves parameter 2 empty.
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(4, head_img);
        }
 
        String locale = entity.getLocale();
        if (locale != null) {
            stmt.bindString(5, locale);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }
 
        String last_login_time = entity.getLast_login_time();
        if (last_login_time != null) {
            stmt.bindString(7, last_login_time);
        }
        // int getters are widened to long for bindLong. Parameter 8 carries ordinal 7, the level
        // column.
        stmt.bindLong(8, entity.getLevel());
        stmt.bindLong(9, entity.getFollow_total());
        stmt.bindLong(10, entity.getBe_follow_total());
        stmt.bindLong(11, entity.getExp());
 
        // back_wall is ordinal 11 and binds to parameter 12, following the same rule of ordinal
        // plus one.
        String back_wall = entity.getBack_wall();
        if (back_wall != null) {
            stmt.bindString(12, back_wall);
        }
        stmt.bindLong(13, entity.getIsFollowed());
        stmt.bindLong(14, entity.getNew_msg_num());
        stmt.bindLong(15, entity.getSex());
        stmt.bindLong(16, entity.getShow_id());
 
        String tips = entity.getTips();
        if (tips != null) {
            stmt.bindString(17, tips);
        }
        // energy, ordinal 17, goes to parameter 18 without a null check because its column is
        // INTEGER NOT NULL.
        stmt.bindLong(18, entity.getEnergy());
 
        String next_resume_time = entity.getNext_resume_time();
        if (next_resume_time != null) {
            stmt.bindString(19, next_resume_time);
        }
        stmt.bindLong(20, entity.getBattle_win_times());
        stmt.bindLong(21, entity.getBattle_lose_times());
 
        // phone and reg_ip, ordinals 21 and 22, are bound only when non-null, like the other TEXT
        // fields.
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(22, phone);
        }
 
        String reg_ip = entity.getReg_ip();
        if (reg_ip != null) {
            stmt.bindString(23, reg_ip);
        }
        stmt.bindLong(24, entity.getLoginType());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(25, birthday);
        }
 
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(26, inviteCode);
        }
 
        String beInviteCode = entity.getBeInviteCode();
        if (beInviteCode != null) {
            stmt.bindString(27, beInviteCode);
        }
        // From continueSign through answer_total every field is an int, so parameters 28 to 38 are
        // all bound unconditionally.
        stmt.bindLong(28, entity.getContinueSign());
        stmt.bindLong(29, entity.getTotalSign());
        stmt.bindLong(30, entity.getInviteTotal());
        stmt.bindLong(31, entity.getIsSignIn());
        stmt.bindLong(32, entity.getIsActive());
        stmt.bindLong(33, entity.getTotal_amount());
        stmt.bindLong(34, entity.getBalance());
        stmt.bindLong(35, entity.getContinueAnswerTaskTimes());
        stmt.bindLong(36, entity.getIsVip());
        stmt.bindLong(37, entity.getIs_robot());
        // Parameter 38 is the last one and matches ordinal 37, ANSWER_TOTAL, the final column in
        // createTable.
        stmt.bindLong(38, entity.getAnswer_total());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Cleared for the same reason as in the other overload: skipped null strings must not
        // inherit an earlier entity's values.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(4, head_img);
        }
 
        String locale = entity.getLocale();
        if (locale != null) {
            stmt.bindString(5, locale);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }
 
        String last_login_time = entity.getLast_login_time();
        if (last_login_time != null) {
            stmt.bindString(7, last_login_time);
        }
        stmt.bindLong(8, entity.getLevel());
        stmt.bindLong(9, entity.getFollow_total());
        stmt.bindLong(10, entity.getBe_follow_total());
        stmt.bindLong(11, entity.getExp());
 
        String back_wall = entity.getBack_wall();
        if (back_wall != null) {
            stmt.bindString(12, back_wall);
        }
        stmt.bindLong(13, entity.getIsFollowed());
        stmt.bindLong(14, entity.getNew_msg_num());
        stmt.bindLong(15, entity.getSex());
        stmt.bindLong(16, entity.getShow_id());
 
        String tips = entity.getTips();
        if (tips != null) {
            stmt.bindString(17, tips);
        }
        stmt.bindLong(18, entity.getEnergy());
 
        String next_resume_time = entity.getNext_resume_time();
        if (next_resume_time != null) {
            stmt.bindString(19, next_resume_time);
        }
        stmt.bindLong(20, entity.getBattle_win_times());
        stmt.bindLong(21, entity.getBattle_lose_times());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(22, phone);
        }
 
        String reg_ip = entity.getReg_ip();
        if (reg_ip != null) {
            stmt.bindString(23, reg_ip);
        }
        stmt.bindLong(24, entity.getLoginType());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(25, birthday);
        }
 
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(26, inviteCode);
        }
 
        String beInviteCode = entity.getBeInviteCode();
        if (beInviteCode != null) {
            stmt.bindString(27, beInviteCode);
        }
        stmt.bindLong(28, entity.getContinueSign());
        stmt.bindLong(29, entity.getTotalSign());
        stmt.bindLong(30, entity.getInviteTotal());
        stmt.bindLong(31, entity.getIsSignIn());
        stmt.bindLong(32, entity.getIsActive());
        stmt.bindLong(33, entity.getTotal_amount());
        stmt.bindLong(34, entity.getBalance());
        stmt.bindLong(35, entity.getContinueAnswerTaskTimes());
        stmt.bindLong(36, entity.getIsVip());
        stmt.bindLong(37, entity.getIs_robot());
        stmt.bindLong(38, entity.getAnswer_total());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in a wider result row. For example,
        // with offset 5 the id is read from cursor column 5.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Arguments follow the User constructor's parameter order, which here equals the column
        // ordinal order. Each TEXT column is tested with isNull before getString, so a SQL NULL
        // becomes a Java null.
        User entity = new User(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // head_img
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // locale
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // create_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // last_login_time
            cursor.getInt(offset + 7), // level
            cursor.getInt(offset + 8), // follow_total
            cursor.getInt(offset + 9), // be_follow_total
            cursor.getInt(offset + 10), // exp
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // back_wall
            cursor.getInt(offset + 12), // isFollowed
            cursor.getInt(offset + 13), // new_msg_num
            cursor.getInt(offset + 14), // sex
            cursor.getInt(offset + 15), // show_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tips
            cursor.getInt(offset + 17), // energy
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // next_resume_time
            cursor.getInt(offset + 19), // battle_win_times
            cursor.getInt(offset + 20), // battle_lose_times
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // phone
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // reg_ip
            cursor.getInt(offset + 23), // loginType
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // birthday
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // inviteCode
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // beInviteCode
            cursor.getInt(offset + 27), // continueSign
            cursor.getInt(offset + 28), // totalSign
            cursor.getInt(offset + 29), // inviteTotal
            cursor.getInt(offset + 30), // isSignIn
            cursor.getInt(offset + 31), // isActive
            cursor.getInt(offset + 32), // total_amount
            cursor.getInt(offset + 33), // balance
            cursor.getInt(offset + 34), // continueAnswerTaskTimes
            cursor.getInt(offset + 35), // isVip
            cursor.getInt(offset + 36), // is_robot
            cursor.getInt(offset + 37) // answer_total
        );
        // Returns a new User built entirely from the cursor row.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // The id is overwritten as well, so the entity takes on the key of whatever row the cursor
        // points at.
        entity.setId(cursor.getLong(offset + 0));
        // String fields keep the same isNull guard as the other readEntity, so a NULL column sets
        // the field to null rather than leaving its old value.
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHead_img(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocale(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreate_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLast_login_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // int setters receive getInt values directly, relying on the NOT NULL columns.
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setFollow_total(cursor.getInt(offset + 8));
        entity.setBe_follow_total(cursor.getInt(offset + 9));
        entity.setExp(cursor.getInt(offset + 10));
        entity.setBack_wall(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsFollowed(cursor.getInt(offset + 12));
        entity.setNew_msg_num(cursor.getInt(offset + 13));
        entity.setSex(cursor.getInt(offset + 14));
        entity.setShow_id(cursor.getInt(offset + 15));
        entity.setTips(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEnergy(cursor.getInt(offset + 17));
        entity.setNext_resume_time(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setBattle_win_times(cursor.getInt(offset + 19));
        entity.setBattle_lose_times(cursor.getInt(offset + 20));
        entity.setPhone(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setReg_ip(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLoginType(cursor.getInt(offset + 23));
        entity.setBirthday(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setInviteCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setBeInviteCode(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setContinueSign(cursor.getInt(offset + 27));
        entity.setTotalSign(cursor.getInt(offset + 28));
        entity.setInviteTotal(cursor.getInt(offset + 29));
        entity.setIsSignIn(cursor.getInt(offset + 30));
        entity.setIsActive(cursor.getInt(offset + 31));
        entity.setTotal_amount(cursor.getInt(offset + 32));
        entity.setBalance(cursor.getInt(offset + 33));
        entity.setContinueAnswerTaskTimes(cursor.getInt(offset + 34));
        entity.setIsVip(cursor.getInt(offset + 35));
        entity.setIs_robot(cursor.getInt(offset + 36));
        // ANSWER_TOTAL at offset plus 37 is the last column. A cursor that lacks all 38 columns
        // from the offset onward cannot fill this entity.
        entity.setAnswer_total(cursor.getInt(offset + 37));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setId(rowId);
        // The same row id is returned, boxed as a Long, as the entity's key. For example, a rowId
        // of 42 sets the id to 42 and returns 42L.
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key instead of an exception; otherwise the primitive id is
        // boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(User entity) {
        // Throws for every entity, whatever its id, so callers cannot use hasKey on this DAO to
        // test for a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
