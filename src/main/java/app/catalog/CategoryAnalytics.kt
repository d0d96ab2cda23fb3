/*
 * Reports a tap on a catalog category as a tapOnCategoryInCatalog event whose categoryName comes
 * from a fixed id-to-name table; the sender is called once per tap with a known id.
 */
package app.catalog

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter

class CategoryAnalytics(private val analyticsSender: AnalyticsListener) {

    fun sendCategoryTap(categoryId: Long) {
        // Signs matter: 524625 gives wirelessInternet while -524625 gives internetITv.
        val categoryName = when (categoryId) {
            157291L -> "mobile"
            -4L -> "qrPay"
            -524625L -> "internetITv"
            524624L -> "cityPhone"
            157298L -> "ipPhone"
            157292L -> "lanInternet"
            178472L -> "tv"
            524625L -> "wirelessInternet"
            522747L -> "loanRepayment"
            -157297L -> "entertainments"
            522695L -> "musicAndFilms"
            157297L -> "games"
            524626L -> "socialNetwork"
            522901L -> "meet"
            527119L -> "zkh"
            -3L -> "trafficFines"
            -288993L -> "another"
            524635L -> "onlineTrade"
            4399L -> "yandexDirect"
            523297L -> "ticketsOnTransport"
            160550L -> "advertisement"
            233554L -> "hostingAndDomens"
            522887L -> "else"
            else -> null
        }

        // Ids missing from the table map to null, so no event is sent for them; e.g. 157291 sends
        // categoryName "mobile".
        categoryName?.let {
            analyticsSender.onEvent(
                AnalyticsEvent("tapOnCategoryInCatalog")
                    .addParameter(StringParameter("categoryName", it)),
            )
        }
    }
}
