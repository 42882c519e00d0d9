package com.telladex.yingbao.green;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1) of the "db_default" database: knows all DAOs and hands out
 * sessions over one open database.
 */
public class LoginDatabaseSchema extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        LoginUserDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        LoginUserDao.dropTable(db, ifExists);
    }

    public LoginDatabaseSchema(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public LoginDatabaseSchema(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LoginUserDao.class);
    }

    public LoginDaoSession newSession() {
        return new LoginDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public LoginDaoSession newSession(IdentityScopeType type) {
        return new LoginDaoSession(db, type, daoConfigMap);
    }

}
