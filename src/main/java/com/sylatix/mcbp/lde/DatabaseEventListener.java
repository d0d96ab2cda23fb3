package com.sylatix.mcbp.lde;

import android.database.sqlite.SQLiteDatabase;

/**
 * Receives the creation and the upgrade of the LDE database from {@link DatabaseHelper}.
 */
interface DatabaseEventListener {

    void onCreate(SQLiteDatabase db);

    void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion);
}
