/*
 * Shows a cashback screen from a fixed layout, applies the current app theme, and may report one
 * analytics event about where the screen was opened from. The launch source arrives as an integer
 * ordinal in the intent. Only an ordinal that maps to a start source produces a checkCashback
 * event. The companion builds the launching intent, storing the URL and the ordinal under
 * package-scoped extra keys.
 */
package ru.quasano.money.cashback.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.you.money.R
import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.cashback.domain.CheckCashbackStartSource
import ru.quasano.money.core.extensions.disableLightNavigationBar
import app.loyalty.mapping.toCheckCashbackStartSource
import ui.theme.ThemeRepository
import ui.theme.isDarkTheme

class CashbackPerCheckWebViewActivity : AppCompatActivity() {

    /**
     * Both lateinit fields must be assigned before onCreate runs, because reading either one
     * earlier throws.
     */
    lateinit var themeResolver: ThemeRepository

    lateinit var analyticsSender: AnalyticsListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cashback_per_check_webview)
        setTheme(themeResolver.getCurrentTheme().themeRes)
        // The light navigation bar is turned off only when the theme mode does not resolve to dark
        // for this context.
        if (!themeResolver.getCurrentTheme().themeMode.isDarkTheme(this)) {
            disableLightNavigationBar()
        }

        // A missing extra yields -1. Any ordinal the mapping cannot resolve gives null, and then
        // no event is sent.
        val sourceOrdinal = intent.getIntExtra(SOURCE_ORDINAL, -1)
        toCheckCashbackStartSource(sourceOrdinal)
            ?.run {
                trackCheckCashback(this)
            }
    }

    private fun trackCheckCashback(source: CheckCashbackStartSource) {
        analyticsSender.onEvent(
            AnalyticsEvent("checkCashback").apply {
                // The event carries exactly one string parameter, the source's value, under the
                // key "source".
                addParameter(StringParameter("source", source.value))
            }
        )
    }

    companion object {
        private const val URL = "ru.quasano.money.cashback.web_view.cashback.url"
        private const val SOURCE_ORDINAL = "ru.quasano.money.cashback.web_view.cashback.source_ordinal"

        fun createIntent(context: Context, url: String, sourceOrdinal: Int?) =
            Intent(context, CashbackPerCheckWebViewActivity::class.java).apply {
                putExtra(URL, url)
                putExtra(SOURCE_ORDINAL, sourceOrdinal)
            }
    }
}
