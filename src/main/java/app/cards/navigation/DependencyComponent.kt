/*
 * Adapts constructor-supplied services and shared components from four feature holders into an
 * AppDependencies for the cards feature. Each createComponent call builds a new anonymous object
 * that reads the holders once, when it is created, so those holders must be ready before that
 * call. Its getters then return a constructor argument as given, ask the common component on every
 * call, or, for the card navigator, assemble a new CardsNavigationImpl each time.
 */
package app.cards.navigation

import accountsettings.AccountSettings
import account.AccountProvider
import analytics4.AnalyticsListener
import android.content.Context
import app.ExchangeNavigator
import app.cards.actions.ContactlessStatusProvider
import app.cards.navigation2.CardsNavigationImpl
import app.datetime.format.MoneyFormatter
import app.hosts.HostConfig
import app.remoteconfig.RemoteConfigProvider
import app.remoteconfig.RemoteConfigState
import bank.lookup.BankFinder
import account.prefs.AppPreferences
import content.ContentApi
import content.ContentSource
import app.contactless.card.ContactlessCardRepository
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import ru.quasano.money.di.CommonFeatureComponentHolder
import ru.quasano.money.galraTra.di.GalraTraFeatureComponentHolder
import ru.quasano.money.rateme.di.RateMeFeatureComponentHolder
import ru.quasano.money.web.di.WebViewFeatureComponentHolder
import ru.evtatia.sdk.yooprofiler.YooProfiler
import showcase.form.ShowcaseRepository
import showcase.state.ShowcaseFlowRenderer
import ui.theme.ThemeRepository

/**
 * Four of these arguments (the exchange navigator, both remote config objects and the bank finder)
 * are used only to build CardsNavigationImpl; every other one is returned unchanged by a matching
 * getter.
 */
class DependencyComponent(
    private val currencyAccountIntegration: ExchangeNavigator,
    private val applicationConfig: RemoteConfigProvider,
    private val remoteConfigRepository: RemoteConfigState,
    private val interactorShowcase: ShowcaseRepository,
    private val showcaseHelper: ShowcaseFlowRenderer,
    private val currencyFormatter: MoneyFormatter,
    private val prefs: AppPreferences,
    private val multiCurrencyStaticInfoRepository: ContentSource,
    private val banksManager: BankFinder,
    private val staticContentApi: ContentApi,
    private val cardEmulationCheckerIntegration: ContactlessStatusProvider,
    private val accountPrefsRepository: AccountSettings,
    private val mcbpHceService: ContactlessCardRepository
) {

    /**
     * Nothing is cached here, so two calls give two objects, each with its own holder lookups.
     */
    fun createComponent(): AppDependencies {
        return object : AppDependencies {

            /**
             * These four fields are set when the object is built, so the common and web view
             * holders' getComponent and the rate-me and GalraTra component properties are read at
             * that point, and the getters below keep using those captured references even if a
             * holder later changes.
             */
            private val appComponent = CommonFeatureComponentHolder.getComponent()

            private val rateMeComponent = RateMeFeatureComponentHolder.component

            private val navigatorProvider = WebViewFeatureComponentHolder.getComponent()

            private val featureComponent = GalraTraFeatureComponentHolder.component

            /**
             * Getters backed by appComponent call its provide method on every call, so whether
             * they hand back a shared instance depends on that component.
             */
            override fun getAnalyticsSource(): AnalyticsListener {
                return appComponent.provideAnalyticsClient()
            }

            override fun getCurrencyRepository(): AccountProvider {
                return appComponent.provideConfigRepository()
            }

            override fun getPaymentRepository(): ThemeRepository {
                return appComponent.provideMoneyFeatures()
            }

            override fun getPrefsStore(): AppPreferences {
                return prefs
            }

            override fun getCoroutineDispatcher(): CoroutineDispatcher {
                return appComponent.provideDefaultDispatcher()
            }

            override fun getContext(): Context {
                return appComponent.provideAppContext()
            }

            override fun getHostsProvider(): HostConfig {
                return appComponent.provideHostsProvider()
            }

            /**
             * Base client, while getSecureHttpClient and getMonitoringHttpClient return the auth
             * and profiler clients from the same component, so the three come from separate
             * provider calls.
             */
            override fun getHttpClient(): OkHttpClient {
                return appComponent.provideBaseHttpClient()
            }

            /**
             * Builds a new CardsNavigationImpl per call from the web view navigator, the exchange
             * navigator, both remote config objects, GalraTra analytics, rate-me callbacks and the
             * bank finder.
             */
            override fun getCardsFeatureSource(): CardNavigator {
                return CardsNavigationImpl(
                    navigatorProvider.navigator,
                    currencyAccountIntegration,
                    applicationConfig,
                    featureComponent.analyticsFeature,
                    rateMeComponent.getRateCallbacks(),
                    remoteConfigRepository,
                    banksManager
                )
            }

            override fun getSecureHttpClient(): OkHttpClient {
                return appComponent.provideAuthHttpClient()
            }

            override fun getProfiler(): YooProfiler {
                return appComponent.provideProfiler()
            }

            override fun getMonitoringHttpClient(): OkHttpClient {
                return appComponent.provideProfilerHttpClient()
            }

            /**
             * Returns the constructor's instance as is, as do the remaining getters below.
             */
            override fun getMcbpService(): ContactlessCardRepository {
                return mcbpHceService
            }

            override fun getStaticContentApi(): ContentApi {
                return staticContentApi
            }

            override fun getCurrencyFormatter(): MoneyFormatter {
                return currencyFormatter
            }

            override fun getMultiCurrencyRepository(): ContentSource {
                return multiCurrencyStaticInfoRepository
            }

            override fun getShowcaseHelper(): ShowcaseFlowRenderer {
                return showcaseHelper
            }

            override fun getCardEmulationChecker(): ContactlessStatusProvider {
                return cardEmulationCheckerIntegration
            }

            override fun getAccountPrefsRepository(): AccountSettings {
                return accountPrefsRepository
            }

            override fun getInteractorShowcase(): ShowcaseRepository {
                return interactorShowcase
            }
        }
    }
}
