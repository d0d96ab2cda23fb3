/*
 * Database callback: drops the existing tables, then asks the storage to recreate them on the same
 * connection.
 */
package com.vk.stat.storage

import android.database.sqlite.SQLiteDatabase

internal class DatabaseSetupAction(
    private val storage: DatabaseStorage
) :
    (SQLiteDatabase) -> Unit {

    override fun invoke(db: SQLiteDatabase) {
        db.resetDatabase()
        storage.createTables(db)
    }
}
