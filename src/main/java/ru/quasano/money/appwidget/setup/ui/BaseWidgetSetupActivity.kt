package ru.quasano.money.appwidget.setup.ui

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.quasano.money.appwidget.AppWidgetType

/**
 * Configuration activity of a home-screen widget. It reads the widget id from
 * [AppWidgetManager.EXTRA_APPWIDGET_ID] and shows [WidgetSetupFragment] for [widgetType]; the
 * fragment sets [Activity.RESULT_OK] once the widget is applied.
 */
abstract class BaseWidgetSetupActivity : AppCompatActivity() {

    /**
     * Type of the widget this activity configures.
     */
    abstract val widgetType: AppWidgetType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val widgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        // Until the fragment reports success, leaving the screen cancels adding the widget.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        // On recreation the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, WidgetSetupFragment.newInstance(widgetId, widgetType.ordinal))
                .commit()
        }
    }
}
