/*
 * SQLiteDatabase helpers: a transaction wrapper, table listing and table dropping built on it, and
 * cursor column accessors that fail on unknown names.
 */
package com.vk.stat.storage

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * Commits only if action returns normally; an exception skips setTransactionSuccessful, so
 * endTransaction rolls back and the exception propagates.
 */
fun <R> SQLiteDatabase.inTransaction(action: (SQLiteDatabase) -> R): R {
    beginTransactionNonExclusive()
    try {
        val result = action(this)
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}

fun SQLiteDatabase.dropAllTables() {
    // Keeps android_metadata and sqlite_sequence and drops every other table in one transaction.
    inTransaction { db ->
        db.getTableNames()
            .filterNot { it == "android_metadata" || it == "sqlite_sequence" }
            .forEach { table -> db.execSQL("DROP TABLE IF EXISTS $table") }
    }
}

fun SQLiteDatabase.resetDatabase() = inTransaction {
    dropAllTables()
}

fun SQLiteDatabase.getTableNames(): List<String> {
    ArrayList<String>().let { list ->
        rawQuery("SELECT name FROM sqlite_master WHERE type='table'")?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Walks the rows from first to past-last; an empty result leaves the list empty.
                while (!cursor.isAfterLast) {
                    list.add(cursor.getString(0))
                    cursor.moveToNext()
                }
            }
        }
        return list
    }
}

fun SQLiteDatabase.rawQuery(sql: String) = rawQuery(sql, null)

/**
 * getColumnIndexOrThrow throws IllegalArgumentException if the column is absent.
 */
fun Cursor.getIntColumn(column: String) = getInt(getColumnIndexOrThrow(column))

fun Cursor.getStringColumn(column: String): String = getString(getColumnIndexOrThrow(column))
