/*
 * Maps LoginUser onto the SQLite table LOGIN_USER for greenDAO. createTable and dropTable manage
 * the schema, bindValues writes the 13 fields to statement parameters, and readEntity reads them
 * back from the cursor. The column order in Properties, the CREATE TABLE text, the bind indexes
 * and the read offsets must stay in step: property ordinal n is bind index n+1 and cursor column
 * offset+n. For example, name is ordinal 5, bind index 6 and column offset+5. A null id is left
 * unbound, so SQLite assigns the row key on insert, and updateKeyAfterInsert writes it back into
 * the entity.
 */
package com.telladex.yingbao.green;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telladex.yingbao.data.LoginUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_USER", holding the stored LoginUser.
 */
public class LoginUserDao extends AbstractDao<LoginUser, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "LOGIN_USER";

    /**
     * Properties of entity LoginUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are the ordinal, Java type, field name, primary-key flag and
         * column name. Id is the only key and maps to the column "_id", not "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        /**
         * A boolean is stored as an INTEGER NOT NULL holding 1 or 0; bindValues and readEntity do
         * the conversion.
         */
        public final static Property Is_yuesao = new Property(2, boolean.class, "is_yuesao", false, "IS_YUESAO");
        public final static Property Uuid = new Property(3, String.class, "uuid", false, "UUID");
        public final static Property YuesaoUuid = new Property(4, String.class, "yuesaoUuid", false, "YUESAO_UUID");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Portrait = new Property(6, String.class, "portrait", false, "PORTRAIT");
        public final static Property Birthday = new Property(7, String.class, "birthday", false, "BIRTHDAY");
        public final static Property GenderStr = new Property(8, String.class, "genderStr", false, "GENDER_STR");
        /**
         * The int properties map to NOT NULL columns, so they are always bound and read without a
         * null check; an unset count is stored as 0.
         */
        public final static Property Integral = new Property(9, int.class, "integral", false, "INTEGRAL");
        public final static Property YyCount = new Property(10, int.class, "yyCount", false, "YY_COUNT");
        public final static Property YsCount = new Property(11, int.class, "ysCount", false, "YS_COUNT");
        public final static Property CouponsCount = new Property(12, int.class, "couponsCount", false, "COUPONS_COUNT");
    }


    /**
     * The session passes in its own cloned DaoConfig, so identity-scope settings belong to that
     * session.
     */
    public LoginUserDao(DaoConfig config, LoginDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing if the table exists; with false,
        // running it against an existing table makes SQLite fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOKEN\" TEXT," + // 1: token
                "\"IS_YUESAO\" INTEGER NOT NULL ," + // 2: is_yuesao
                "\"UUID\" TEXT," + // 3: uuid
                "\"YUESAO_UUID\" TEXT," + // 4: yuesaoUuid
                "\"NAME\" TEXT," + // 5: name
                "\"PORTRAIT\" TEXT," + // 6: portrait
                "\"BIRTHDAY\" TEXT," + // 7: birthday
                "\"GENDER_STR\" TEXT," + // 8: genderStr
                "\"INTEGRAL\" INTEGER NOT NULL ," + // 9: integral
                "\"YY_COUNT\" INTEGER NOT NULL ," + // 10: yyCount
                "\"YS_COUNT\" INTEGER NOT NULL ," + // 11: ysCount
                "\"COUPONS_COUNT\" INTEGER NOT NULL );"); // 12: couponsCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives "DROP TABLE IF EXISTS "LOGIN_USER"", which does not fail when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_USER\"";
        db.execSQL(sql);
    }

    /**
     * Database-wrapper variant; it must bind exactly what the SQLiteStatement overload below
     * binds.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginUser entity) {
        // Compiled statements are reused, and null fields are skipped below. Without this clear, a
        // skipped parameter would keep the previous entity's value instead of being NULL.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            // When id is null, parameter 1 stays NULL, so SQLite picks a new key for the INTEGER
            // PRIMARY KEY on insert.
            stmt.bindLong(1, id);
        }
 
        String token = entity.token;
        if (token != null) {
            stmt.bindString(2, token);
        }
        // true is bound as 1 and false as 0; readEntity maps any nonzero value back to true.
        stmt.bindLong(3, entity.is_yuesao ? 1L: 0L);
 
        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }
 
        String yuesaoUuid = entity.yuesaoUuid;
        if (yuesaoUuid != null) {
            stmt.bindString(5, yuesaoUuid);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String portrait = entity.portrait;
        if (portrait != null) {
            stmt.bindString(7, portrait);
        }
 
        String birthday = entity.birthday;
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }
 
        String genderStr = entity.genderStr;
        if (genderStr != null) {
            stmt.bindString(9, genderStr);
        }
        // Primitive ints have no null case, so they are bound unconditionally to the NOT NULL
        // columns 10 to 13.
        stmt.bindLong(10, entity.integral);
        stmt.bindLong(11, entity.yyCount);
        stmt.bindLong(12, entity.ysCount);
        stmt.bindLong(13, entity.couponsCount);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginUser entity) {
        // Same binding as the DatabaseStatement overload; a change to one must be made to both.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String token = entity.token;
        if (token != null) {
            stmt.bindString(2, token);
        }
        stmt.bindLong(3, entity.is_yuesao ? 1L: 0L);
 
        String uuid = entity.uuid;
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }
 
        String yuesaoUuid = entity.yuesaoUuid;
        if (yuesaoUuid != null) {
            stmt.bindString(5, yuesaoUuid);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String portrait = entity.portrait;
        if (portrait != null) {
            stmt.bindString(7, portrait);
        }
 
        String birthday = entity.birthday;
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }
 
        String genderStr = entity.genderStr;
        if (genderStr != null) {
            stmt.bindString(9, genderStr);
        }
        stmt.bindLong(10, entity.integral);
        stmt.bindLong(11, entity.yyCount);
        stmt.bindLong(12, entity.ysCount);
        stmt.bindLong(13, entity.couponsCount);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0 (_id). NULL yields a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LoginUser readEntity(Cursor cursor, int offset) {
        LoginUser entity = new LoginUser();
        // Delegates to the filling overload, so both read paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LoginUser entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.token = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        // Reads the 1/0 written by bindValues; for example, a stored 1 gives true.
        entity.is_yuesao = cursor.getShort(offset + 2) != 0;
        entity.uuid = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.yuesaoUuid = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.name = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.portrait = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.birthday = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.genderStr = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        // No isNull check is needed because these columns are NOT NULL.
        entity.integral = cursor.getInt(offset + 9);
        entity.yyCount = cursor.getInt(offset + 10);
        entity.ysCount = cursor.getInt(offset + 11);
        entity.couponsCount = cursor.getInt(offset + 12);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LoginUser entity, long rowId) {
        // For an INTEGER PRIMARY KEY the rowId equals _id. For example, a user saved with id null
        // that gets rowId 1 has id set to 1, so a later insertOrReplace of the same object
        // replaces that row.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(LoginUser entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginUser entity) {
        // Expects a non-null entity; unlike getKey, it does not check for null.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Every LoginUser field is public and non-final, so readEntity(cursor, entity, offset) can
        // overwrite an existing instance in place.
        return true;
    }
    
}
