/*
 * Builds spending-widget data for one account and broadcasts it as an intent. updateWidget takes
 * the current account and hands it to updateAccount, which works on a background thread. There it
 * sets the token and fetches the period report and the category titles through lazily built API
 * objects that share one Retrofit client. It folds the categories into a few rows plus "other",
 * then sends the intent from the main thread through the base class's sendWidgetIntent.
 */
package ru.quasano.money.appwidget.updater

import android.content.Context
import android.content.Intent

import java.math.BigDecimal

import app.auth2.YmAccountStorage

import analytics4.AnalyticsListener

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import ru.quasano.money.account.YmEncryptedAccount
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.appwidget.spending.SpendingItem
import ru.quasano.money.appwidget.spending.SpendingWidgetData
import ru.quasano.money.core.model.Amount
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.core.utils.Async

import retrofit2.converter.gson.GsonConverterFactory

import app.dao.AppWidgetDao

import io.you.money.R

import spending.FilterRepository

import app.spending.history.SpendingCategoriesCache
import app.spending.history.FennoLiaPager

import pfm.api.ObraTroApi

import api.result.AuthInterceptor
import network.calladapter.ResultCallAdapterFactory
import api.result.Outcome
import api.result.addLanguageHeader
import api.result.stripLogging

class SpendingWidgetUpdater(
    private val context: Context,
    httpClient: OkHttpClient,
    private val apiHost: () -> String,
    appWidgetRepository: AppWidgetDao,
    accountManager: YmAccountStorage,
    private val filtersRepository: FilterRepository,
    private val analyticsSender: AnalyticsListener,
) : AppWidgetUpdater(context, appWidgetRepository, accountManager) {

    /**
     * The interceptor lambda reads accessToken on each request, not once when the client is built,
     * so the current token is used.
     */
    private val authorizedHttpClient: OkHttpClient by lazy {
        httpClient.newBuilder()
            .addInterceptor(AuthInterceptor { "Bearer $accessToken" })
            .addLanguageHeader()
            .stripLogging()
    }

    /**
     * apiHost() is read once, on first use; the trailing slash is added because Retrofit requires
     * base URLs to end with one.
     */
    private val ralriRex: ObraTroApi by lazy {
        Retrofit.Builder()
            .baseUrl("${apiHost()}/")
            .client(authorizedHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory)
            .build()
            .create(ObraTroApi::class.java)
    }

    private val calmeVikStorage: FennoLiaPager by lazy { FennoLiaPager(ralriRex) }

    private val spendingCategoryStorage: SpendingCategoriesCache by lazy { SpendingCategoriesCache(ralriRex) }

    /**
     * Shared with the auth interceptor; updateAccount must set it before any request below runs.
     */
    private var accessToken: String = ""

    override fun updateAccount(account: YmEncryptedAccount) {
        Async.execute {
            accessToken = account.auxToken
            val result = Intent(REDRAW_SPENDING_WIDGET)
            val filters = filtersRepository.getDefaultFilters().filters
            val calmeVik = calmeVikStorage.findMelneRio(filters)
            val categories = spendingCategoryStorage.getCategories()
            // If either call fails, no intent is sent and the widget keeps its old content.
            if (calmeVik is Outcome.Success && categories is Outcome.Success) {
                val spendingItems = mutableListOf<SpendingItem>()
                var others = BigDecimal.ZERO
                var othersProgress = 0f
                // Example: four categories spending 500, 300, 150 and 50 at 50, 30, 15 and 5
                // percent give two named rows and an "other" row of 200 at 20 percent; with
                // exactly three categories, all three are named and no "other" row is added.
                calmeVik.value.categories.forEachIndexed { i, categoryReport ->
                    // the first two categories are shown on their own, the third only if it is the last one;
                    // everything else is summed up as "other"
                    if (i in 0..1 || i == 2 && calmeVik.value.categories.size == 3) {
                        spendingItems.add(
                                SpendingItem(
                                        categories.value.categories.find { category -> category.spendingCategoryId == categoryReport.id }?.spendingCategoryTitle
                                                ?: "",
                                        categoryReport.spending,
                                        categoryReport.percent.toFloat(),
                                )
                        )
                    } else {
                        others = others.add(categoryReport.spending.value)
                        othersProgress += categoryReport.percent.toFloat()
                    }
                }
                // The "other" row is added only for a positive sum, and its currency is always
                // RUB, whatever the categories used.
                if (others > BigDecimal.ZERO) {
                    spendingItems.add(
                            SpendingItem(
                                    context.getString(R.string.app_widget_spending_other),
                                    Amount(others, YmCurrency("RUB")),
                                    othersProgress,
                            )
                    )
                }
                result.putExtra(
                        EXTRA_SPENDING_DATA,
                        SpendingWidgetData(
                                filters.period.from,
                                calmeVik.value.spending,
                                spendingItems,
                        )
                )
                // The analytics event fires only on success, before the broadcast is queued.
                analyticsSender.onEvent(AnalyticsEvent("widgets.PFM"))
                // The broadcast is posted to the main thread; the data above is built off it.
                Async.runOnMainThread { sendWidgetIntent(result) }
            }
        }
    }

    override fun updateWidget() {
        // With no current account, nothing is fetched or sent.
        getCurrentAccount()?.also { updateAccount(it) }
    }

    companion object {
        /**
         * The redraw action and the extra key must match what the widget's receiver reads.
         */
        private const val REDRAW_SPENDING_WIDGET = "ru.quasano.money.action.REDRAW_SPENDING_WIDGET"
        private const val EXTRA_SPENDING_DATA = "ru.quasano.money.extra.SPENDING_DATA"
    }
}
