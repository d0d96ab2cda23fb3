/*
 * Defines the closed set of actions in the app widget setup flow. The data classes carry a
 * payload: items to show, a chosen id, or a widget id with its type. The objects carry no payload.
 */
package app.appwidget.state

import ru.quasano.money.appwidget.AppWidgetType
import app.selection.SelectableItem

sealed class WidgetAction {
    /**
     * Singleton cases print their simple class name, so logs show `Empty` rather than the default
     * name with a hash.
     */
    object Empty: WidgetAction() {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }
    data class ShowAccounts(val items: List<SelectableItem>): WidgetAction() {
        override fun toString(): String {
            return "ShowAccounts(items=$items)"
        }
    }

    data class SelectAccount(val selectedId: String): WidgetAction() {
        override fun toString(): String {
            return "SelectAccount(selectedId=$selectedId)"
        }
    }

    data class ApplyWidget(val widgetId: Int, val widgetType: AppWidgetType): WidgetAction() {
        override fun toString(): String {
            return "ApplyWidget(widgetId=$widgetId, widgetType=$widgetType)"
        }
    }

    object Finish : WidgetAction() {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }

    object Reset : WidgetAction() {
        override fun toString(): String {
            return javaClass.simpleName
        }
    }
}
