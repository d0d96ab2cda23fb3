/*
 * Setup activity for the balance widget. It sets the shared base activity's widget type to
 * BALANCE, and createIntent builds an explicit intent for it that carries the widget id.
 */
package ru.quasano.money.appwidget.setup.ui

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import app.events.ComponentScope
import app.events.QualifierMarker
import ru.quasano.money.appwidget.AppWidgetType

@ComponentScope
@QualifierMarker
class BalanceWidgetSetupActivity : BaseWidgetSetupActivity() {

    override val widgetType: AppWidgetType = AppWidgetType.BALANCE

    companion object {

        /**
         * The id is stored under AppWidgetManager.EXTRA_APPWIDGET_ID, the platform's standard
         * extra key for widget ids.
         */
        fun createIntent(context: Context, widgetId: Int): Intent {
            return Intent(context, BalanceWidgetSetupActivity::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        }
    }
}
