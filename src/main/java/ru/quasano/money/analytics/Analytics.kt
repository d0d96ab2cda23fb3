/*
 * Wires the analytics facade up once at app start and then hands it out process-wide.
 * initAnalytics passes the caller's key, preferences, deep link handler, push starter and database
 * callbacks to AnalyticsFacade, finishing with initialize, and only then stores the facade in
 * instance. The analytics getter reads that field, so initAnalytics must run before any read.
 */
package ru.quasano.money.analytics

import analytics4.AnalyticsFacade
import analytics4.AnalyticsListener
import analytics5.PaymentEvent
import android.app.Application
import android.content.SharedPreferences
import datetime.DateTime
import app.datetime.format.DeepLinkHandler
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.FirstPaymentMoreThan200Rub
import java.math.BigDecimal

object Analytics {

    /**
     * Stays null until initAnalytics completes; if any setup call throws first, it stays null and
     * every read of analytics keeps throwing.
     */
    private var instance: AnalyticsListener? = null

    val analytics: AnalyticsListener
        @JvmStatic get() = instance ?: throw IllegalArgumentException(
                "Analytics should be initialized first. Please, call Analytics.initAnalytics(...) method in the App.onCreate() method")

    /**
     * Gives 0 for any non-payment event, and for a payment without a registration date or with a
     * null or empty account id. Otherwise it returns the caller's database count for the account
     * id, registration date and FirstPaymentMoreThan200Rub.threshold.
     */
    private fun countTranslations(
            event: AnalyticsEvent,
            getTranslationsCountFromDB: (String, DateTime, BigDecimal) -> Int
    ): Int {
        return if (event is PaymentEvent) {
            val accountInfo = event.analyticsAccountInfo
            val registerDate = accountInfo?.regDate
            val accountId = accountInfo?.accountId

            if (registerDate != null && !accountId.isNullOrEmpty())
                getTranslationsCountFromDB(accountId, registerDate, FirstPaymentMoreThan200Rub.threshold)
            else
                0
        } else {
            0
        }
    }

    @JvmStatic
    fun initAnalytics(
            apiKey: String,
            defaultTrackingId: String?,
            application: Application,
            sharedPreferences: SharedPreferences,
            isPaymentAnalyticsEmpty: () -> Boolean,
            deeplinkReceiver: DeepLinkHandler,
            firstLaunch: Boolean,
            initPushes: () -> Unit,
            addPaymentAnalyticsRow: (PaymentEvent) -> Unit,
            getTranslationsCountFromDB: (String, DateTime, BigDecimal) -> Int
    ) {
        AnalyticsFacade.apply {
            initYandexMetrica(apiKey, initPushes)
            setTrackingId(sharedPreferences, defaultTrackingId)
            bindAnalyticsRows(isPaymentAnalyticsEmpty, addPaymentAnalyticsRow) { event ->
                countTranslations(event, getTranslationsCountFromDB)
            }
            setDeeplinkReceiver(deeplinkReceiver)
            checkFirstLaunch(firstLaunch)
            initialize(application)

            instance = this
        }
    }
}
