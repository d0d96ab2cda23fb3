/*
 * Declares storage operations for app widget entities, addressed by integer widget id, with
 * deletion taking a batch of ids.
 */
package app.dao

import ru.quasano.money.database.entity.AppWidgetEntity

interface AppWidgetDao {

    fun insert(widget: AppWidgetEntity)

    fun update(widget: AppWidgetEntity)

    fun deleteByIds(widgetIds: List<Int>)

    fun getById(widgetId: Int): AppWidgetEntity

    fun getAll(): List<AppWidgetEntity>
}
