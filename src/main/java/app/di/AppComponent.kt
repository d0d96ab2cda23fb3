/*
 * Declares, as read-only properties, the shared objects a dependency component must supply:
 * analytics, account, host configuration, a payment API, two coroutine dispatchers, two
 * OkHttpClient instances, a profiler, a card API and two repeat-payment helpers.
 */
package app.di

import account.AccountProvider
import analytics4.AnalyticsListener
import api.ApiService
import app.cards.client.CardApi
import app.hosts.HostConfig
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import payment.repeat.PaymentPatternChecker
import payment.repeat.RepeatPaymentIconProvider
import ru.evtatia.sdk.yooprofiler.YooProfiler

interface AppComponent {
    val metricsReporter: AnalyticsListener
    val sessionStore: AccountProvider
    val configStore: HostConfig
    val ioDispatcher: CoroutineDispatcher
    val paymentApi: ApiService
    val okHttpClient: OkHttpClient
    val defaultDispatcher: CoroutineDispatcher
    val authOkHttpClient: OkHttpClient
    val yooProfiler: YooProfiler
    val tokenStorage: CardApi
    val walletRepository: PaymentPatternChecker
    val walletDao: RepeatPaymentIconProvider
}
