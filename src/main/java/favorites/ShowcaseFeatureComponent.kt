package favorites

import account.AccountProvider
import analytics4.AnalyticsListener
import api.ApiService
import app.cards.client.CardApi
import cards.design.AppComponent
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

/**
 * Builds the AppComponent for the showcase feature from the shared common component plus the
 * repositories and APIs passed in here.
 */
class ShowcaseFeatureComponent(
    val app: App,
    val showcaseReferenceRepository: ShowcaseDao,
    val showcaseRepresentationRepository: LocalCategoriesStorage,
    val transferApi: CardApi,
    val paymentApi: ApiService
) {
    /**
     * The common component is read once, when this is called; the returned object keeps that
     * instance for all later lookups.
     */
    fun createDependencies(): AppComponent {
        val component = CommonFeatureComponentHolder.getComponent()
        // Most members forward to the common component on every call. Only paymentApi,
        // tokenStorage and walletDao use this class's own constructor values.
        return object : AppComponent {
            override fun metricsReporter(): AnalyticsListener = component.provideAnalyticsClient()
            override fun sessionStore(): AccountProvider = component.provideConfigRepository()
            override fun configStore(): HostConfig = component.provideHostsProvider()
            override fun ioDispatcher(): CoroutineDispatcher = component.provideDefaultDispatcher()
            override val paymentApi: ApiService
                get() = this@ShowcaseFeatureComponent.paymentApi
            override fun okHttpClient(): OkHttpClient = component.provideAuthHttpClient()
            override fun defaultDispatcher(): CoroutineDispatcher = component.provideIoDispatcher()
            override fun authOkHttpClient(): OkHttpClient = component.provideLoggingHttpClient()
            override fun yooProfiler(): YooProfiler = component.provideProfiler()
            override fun tokenStorage(): CardApi = this@ShowcaseFeatureComponent.transferApi
            /**
             * A new PatternSupport is built on each call, so callers do not share one instance.
             */
            override fun walletRepository(): PaymentPatternChecker = PatternSupport()
            /**
             * A new drawable provider is built on each call from the app and both showcase
             * storages.
             */
            override fun walletDao(): RepeatPaymentIconProvider =
                ShowcaseDrawableProvider(this@ShowcaseFeatureComponent.app, this@ShowcaseFeatureComponent.showcaseReferenceRepository, this@ShowcaseFeatureComponent.showcaseRepresentationRepository)
        }
    }

}
