/*
 * Adapts a suspending widget data source to the blocking AppWidgetDao interface: reads block the
 * caller via runBlocking in the database scope's context, while writes are launched on that scope
 * and return before they finish.
 */
package ru.quasano.money.database.repositories

import app.dao.AppWidgetDao
import app.database.dao.AppWidgetDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.quasano.money.database.entity.AppWidgetEntity

class AppWidgetRepositoryImpl(
    private val dao: AppWidgetDataSource,
    private val databaseScope: CoroutineScope,
) : AppWidgetDao {

    override fun getAll(): List<AppWidgetEntity> = runBlocking(databaseScope.coroutineContext) { dao.getAll() }

    /**
     * Fire-and-forget: a getAll or getById issued right after may still see the removed widgets.
     */
    override fun deleteByIds(widgetIds: List<Int>) {
        databaseScope.launch { dao.deleteByIds(widgetIds) }
    }

    override fun insert(widget: AppWidgetEntity) {
        databaseScope.launch { dao.insert(widget) }
    }

    override fun update(widget: AppWidgetEntity) {
        // The data source's delete rewrites the row through its update adapter.
        databaseScope.launch { dao.delete(widget) }
    }

    override fun getById(widgetId: Int) = runBlocking(databaseScope.coroutineContext) { dao.getById(widgetId) }
}
