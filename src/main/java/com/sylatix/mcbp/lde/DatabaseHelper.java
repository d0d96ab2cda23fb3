/*
 * Opens the named SQLite database at a fixed schema version and passes its creation and upgrade
 * callbacks to the listener supplied by the caller, which holds all schema logic.
 */
package com.sylatix.mcbp.lde;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {
    private DatabaseEventListener mDatabaseEventListener;

    public DatabaseHelper(Context context, String name, DatabaseEventListener databaseEventListener){
        super(context, name, null, 65616);
        this.mDatabaseEventListener = databaseEventListener;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        mDatabaseEventListener.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The old and new version numbers pass through unchanged, so the listener handles each
        // migration step.
        mDatabaseEventListener.onUpdate(db, oldVersion, newVersion);
    }


}
