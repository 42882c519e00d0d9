package com.telladex.yingbao.green;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Opens the database of LoginDatabaseSchema: creates its tables on first use and, when the
 * schema version changes, drops and recreates them (the stored user is only a cache of the
 * server's).
 */
public class UpgradingOpenHelper extends DatabaseOpenHelper {

    public UpgradingOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, LoginDatabaseSchema.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
        Log.i("greenDAO", "Creating tables for schema version " + LoginDatabaseSchema.SCHEMA_VERSION);
        LoginDatabaseSchema.createAllTables(db, false);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        LoginDatabaseSchema.dropAllTables(db, true);
        onCreate(db);
    }
}
