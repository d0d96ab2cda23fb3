/*
 * Declares how to obtain an AppWidgetUpdater for a given widget type.
 */
package appwidget

import ru.quasano.money.appwidget.AppWidgetType
import ru.quasano.money.appwidget.updater.AppWidgetUpdater

interface WidgetUpdaterFactory {

    fun createUpdater(type: AppWidgetType): AppWidgetUpdater

}
