package app.debug.database

import androidx.room.Dao

/**
 * Room data access object
 */
@Dao
interface CacheDao
