/*
 * Declares what the loyalty feature takes from its host: an OkHttp client, the Application, and
 * session, account, analytics, offer navigation, host config and theme objects. Go by each
 * getter's return type to see what it supplies.
 */
package app.loyalty.factory

import android.app.Application
import analytics4.AnalyticsListener
import app.hosts.HostConfig
import app.navigation4.OfferNavigator
import app.session.SessionProvider
import account.AccountProvider
import okhttp3.OkHttpClient
import ui.theme.ThemeRepository

interface LoyaltyDependencies {

    fun getHttpClient(): OkHttpClient

    fun getPaymentsApi(): ThemeRepository

    fun getConfigSource(): SessionProvider

    fun getPaymentsSender(): AccountProvider

    fun getAnalyticsSender(): AnalyticsListener

    fun getOffersSource(): OfferNavigator

    fun getCardsRepository(): HostConfig

    fun getApplication(): Application
}
