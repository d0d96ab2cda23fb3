/*
 * Room database at schema version 1 holding the single GarroTroEntity table, reached through
 * CacheDao, with schema export turned off.
 */
package ru.quasano.money.databaseDebug

import androidx.room.Database
import androidx.room.RoomDatabase
import app.debug.database.CacheDao
import ru.quasano.money.databaseDebug.entity.GarroTroEntity

@Database(
    entities = [GarroTroEntity::class],
    version = 1,
    exportSchema = false
)
abstract class DebugAppDatabase : RoomDatabase() {
    abstract fun cacheDao(): CacheDao
}
