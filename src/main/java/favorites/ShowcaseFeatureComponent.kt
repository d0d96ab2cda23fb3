/*
 * Builds the AppComponent the showcase feature consumes, mixing services from the shared feature
 * component with the App, DAOs and APIs passed into the constructor. createDependencies fetches
 * the shared component once and captures it in an anonymous object whose properties are all custom
 * getters, so nothing is resolved until a property is read, and each read calls through again.
 */
package favorites

import account.AccountProvider
import analytics4.AnalyticsListener
import api.ApiService
import app.cards.client.CardApi
import app.di.AppComponent
import app.hosts.HostConfig
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import payment.repeat.PaymentPatternChecker
import payment.repeat.RepeatPaymentIconProvider
import ru.quasano.money.App
import ru.quasano.money.di.CommonFeatureComponentHolder
import ru.quasano.money.utils.PatternSupport
import ru.quasano.money.utils.ShowcaseDrawableProvider
import ru.evtatia.sdk.yooprofiler.YooProfiler
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao

class ShowcaseFeatureComponent(
    val app: App,
    val showcaseReferenceRepository: ShowcaseDao,
    val showcaseRepresentationRepository: LocalCategoriesStorage,
    val transferApi: CardApi,
    val paymentApi: ApiService
) {
    fun createDependencies(): AppComponent {
        // Read once per createDependencies call; every getter below reuses this captured reference
        // rather than asking the holder again.
        val component = CommonFeatureComponentHolder.getComponent()
        return object : AppComponent {
            override val metricsReporter: AnalyticsListener get() = component.provideAnalyticsClient()
            override val sessionStore: AccountProvider get() = component.provideConfigRepository()
            override val configStore: HostConfig get() = component.provideHostsProvider()
            override val ioDispatcher: CoroutineDispatcher get() = component.provideIoDispatcher()
            // Constructor-supplied values are returned as they are; tokenStorage likewise yields
            // transferApi.
            override val paymentApi: ApiService
                get() = this@ShowcaseFeatureComponent.paymentApi
            override val okHttpClient: OkHttpClient get() = component.provideAuthHttpClient()
            override val defaultDispatcher: CoroutineDispatcher get() = component.provideDefaultDispatcher()
            override val authOkHttpClient: OkHttpClient get() = component.provideLoggingHttpClient()
            override val yooProfiler: YooProfiler get() = component.provideProfiler()
            override val tokenStorage: CardApi get() = this@ShowcaseFeatureComponent.transferApi
            // Both getters construct a fresh object on every read, so two reads of
            // walletRepository or walletDao give two distinct instances.
            override val walletRepository: PaymentPatternChecker get() = PatternSupport()
            override val walletDao: RepeatPaymentIconProvider get() =
                ShowcaseDrawableProvider(this@ShowcaseFeatureComponent.app, this@ShowcaseFeatureComponent.showcaseReferenceRepository, this@ShowcaseFeatureComponent.showcaseRepresentationRepository)
        }
    }

}
