package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ru.quasano.money.database.entity.AppWidgetEntity

/**
 * Room access to the AppWidgetEntity table, keyed by widgetId. Implemented by [AppWidgetDao].
 */
@Dao
interface AppWidgetDataSource {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appWidgetEntity: AppWidgetEntity)

    /**
     * Rewrites the stored row of the entity's widgetId with the entity's values.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun delete(appWidgetEntity: AppWidgetEntity)

    @Query("DELETE FROM AppWidgetEntity WHERE widgetId IN (:ids)")
    fun deleteByIds(ids: List<Int>)

    @Query("DELETE FROM AppWidgetEntity")
    fun clear()

    @Query("SELECT * FROM AppWidgetEntity WHERE widgetId = :appWidgetId")
    fun getById(appWidgetId: Int): AppWidgetEntity

    @Query("SELECT * FROM AppWidgetEntity")
    fun getAll(): List<AppWidgetEntity>
}
