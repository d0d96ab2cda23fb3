/*
 * Wires application-wide Dagger bindings, most of them singletons. EvtaTia is the hub:
 * provideEvtaTia initializes it with the app, theme resolver, user agent, account token lambdas
 * and a persisted fallback device id, and the OkHttpClient bindings and the internal API client
 * are taken from that instance. Account state flows from SessionHolder, set up with the stored
 * current account id, to the AccountPrefsManager and on to AccountSettings and the theme storage.
 * Some bindings are not built here but fetched from elsewhere: the banks and WebView feature
 * components and the contactless service instance.
 */
package ru.quasano.money.di

import android.app.Application
import android.content.Context
import app.common.messages.FailureMessageProvider
import app.common.messages.ResourceFailureMessageProvider
import app.config3.ApiClientBuilder
import app.config3.ConfigManager
import app.contactless.card.ContactlessCardRepository
import app.datetime.format.AesCrypto
import app.datetime.format.CurrencyFormatter
import app.datetime.format.DeviceUtils
import app.datetime.format.MoneyFormatter
import app.di4.Refreshable
import app.resources.third.UrlOpener
import app.session.SessionHolder
import app.session.SessionProvider
import account.AccountProvider
import account.prefs.AccountPrefsManager
import account.prefs.AppPreferences
import accountsettings.AccountSettings
import accountsettings.AccountSettingsImpl
import api.result.UserAgentProvider
import bank.lookup.BankFinder
import deviceid.DeviceIdProvider
import deviceid.DeviceIdSupplier
import network.converter.ApiClient
import network.converter.GsonProvider
import network.converter.InternalApiClient
import ui.theme.ThemeRepository
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import dagger.Module
import dagger.Provides
import java.util.UUID
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import ru.quasano.money.App
import ru.quasano.money.EvtaTia
import ru.quasano.money.banks.di.BanksFeatureComponentHolder
import ru.quasano.money.contactless.McbpHceServiceImpl
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.utils.ThemeStorage
import ru.quasano.money.web.di.WebViewFeatureComponentHolder

@Module
class AppModule {

    @Provides
    @Singleton
    fun provideApplicationContext(app: App): Context {
        // Context resolves to the application context rather than the App object, so holders of it
        // are not tied to any activity.
        return app.applicationContext
    }

    @Provides
    @Singleton
    fun provideApplication(app: App): Application {
        return app
    }

    /**
     * Exposes the singleton ModulesFeatureDependenciesProviderImpl under the Refreshable type, so
     * anything refreshing feature dependencies reaches that one instance.
     */
    @Provides
    @Singleton
    fun provideFeatureDependencies(modulesFeatureDependenciesProvider: ModulesFeatureDependenciesProviderImpl): Refreshable {
        return modulesFeatureDependenciesProvider
    }

    /**
     * This and the next provider are unscoped and build separate ResourceFailureMessageProvider
     * instances over the application resources, one per injection.
     */
    @Provides
    fun provideResourceProvider(appContext: Context): ResourceFailureMessageProvider {
        return ResourceFailureMessageProvider(appContext.resources)
    }

    @Provides
    fun provideResourcesWrapper(appContext: Context): FailureMessageProvider {
        return ResourceFailureMessageProvider(appContext.resources)
    }

    /**
     * ApiClient resolves to the singleton InternalApiClient built by provideMoneyClient, so both
     * types share one client.
     */
    @Provides
    @Singleton
    fun provideNetworkClient(client: InternalApiClient): ApiClient {
        return client
    }

    /**
     * The contactless card repository is the instance McbpHceServiceImpl hands out, not one
     * constructed by Dagger.
     */
    @Provides
    @Singleton
    fun provideHceService(): ContactlessCardRepository {
        return McbpHceServiceImpl.getServiceInstance()
    }

    /**
     * Each token lambda dereferences the current account with !!, so it throws
     * NullPointerException if it runs while no account is set.
     */
    @Provides
    @Singleton
    fun provideEvtaTia(
        app: App,
        prefs: AppPreferences,
        accountProvider: AccountProvider,
        themeResolver: ThemeRepository,
        userAgent: UserAgentProvider
    ): EvtaTia {

        // EvtaTia must be initialized before requireInstance is called below. The token lambdas
        // read the current account on every call, so a later account switch is picked up.
        EvtaTia.initialize(
            context = app,
            actualApiClientFactory = app,
            actualThemeResolver = themeResolver,
            fallBackDeviceId = getOrCreateDeviceId(prefs),
            accessTokenProvider = { accountProvider.account!!.accessToken },
            authCenterTokenProvider = { accountProvider.account!!.accountId },
            userAgent = userAgent
        )

        // requireInstance returns the instance that initialize has just set up.
        return EvtaTia.requireInstance()
    }

    @Provides
    @Singleton
    fun provideBanksComponent(): BankFinder {
        return BanksFeatureComponentHolder.component.getComponent()
    }

    /**
     * This and the other OkHttpClient providers only read clients held by EvtaTia, so the EvtaTia
     * singleton is initialized before any of them returns.
     */
    @Provides
    @Singleton
    fun provideRetryHttpClient(evtaTia: EvtaTia): OkHttpClient {
        return evtaTia.httpClient
    }

    @Provides
    @Singleton
    fun provideCoreHttpClient(evtaTia: EvtaTia): OkHttpClient {
        return evtaTia.authCenterHttpClient
    }

    @Provides
    @Singleton
    fun provideIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Provides
    @Singleton
    fun provideDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    @Provides
    @Singleton
    fun provideMediaHttpClient(evtaTia: EvtaTia): OkHttpClient {
        return evtaTia.authorizedHttpClient
    }

    @Provides
    @Singleton
    fun provideSecureHttpClient(evtaTia: EvtaTia): OkHttpClient {
        return evtaTia.imageHttpClient
    }

    @Provides
    @Singleton
    fun provideImageLoader(context: Context, okHttpClient: OkHttpClient): ImageLoader {
        return ImageLoader.createImageLoader(context, okHttpClient)
    }

    @Provides
    fun provideDeviceIdProvider(app: App, prefs: AppPreferences): DeviceIdSupplier {
        // Unscoped: each injection builds a new supplier, and each supplier computes its device id
        // once, on the first getDeviceId call, then returns that cached value.
        return object : DeviceIdSupplier {
            private val cachedDeviceId: String by lazy {
                // The fallback id comes from getOrCreateDeviceId, so this first call may generate
                // one and persist it in preferences.
                DeviceIdProvider(app.applicationContext, getOrCreateDeviceId(prefs)).getDeviceId()
            }

            override fun getDeviceId(): String = cachedDeviceId
        }
    }

    @Provides
    @Singleton
    fun provideUserAgent(context: Context): UserAgentProvider {
        // The user agent combines a fixed app name and version string with whether the device is a
        // tablet.
        return UserAgentProvider("ExampleWalletApp", DeviceUtils.isTablet(context), "0.24.0")
    }

    @Provides
    @Singleton
    fun provideThemeResolver(app: App, accountPrefsResolver: AccountPrefsManager): ThemeRepository {
        return ThemeStorage(app, accountPrefsResolver)
    }

    @Provides
    @Singleton
    fun provideMoneyClient(app: App, evtaTia: EvtaTia, httpClient: OkHttpClient, moneyHostsManager: ConfigManager): InternalApiClient {
        return ApiClientBuilder.newClient(app, evtaTia, httpClient, moneyHostsManager)
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonProvider.getGson()
    }

    @Provides
    @Singleton
    fun provideWebViewConfig(): UrlOpener {
        // The URL opener is the navigator of the WebView feature component, so that holder must be
        // able to build its component when this runs.
        return WebViewFeatureComponentHolder.getComponent().navigator
    }

    @Provides
    @Singleton
    fun provideEmptyAnalytics(): MoneyFormatter {
        // MoneyFormatter is bound to a new CurrencyFormatter.
        return CurrencyFormatter()
    }

    @Provides
    @Singleton
    fun provideAccountPrefsResolver(accountPrefsProvider: SessionProvider): AccountPrefsManager {
        // The account prefs manager is whatever awaitSession returns from the SessionProvider,
        // which is the SessionHolder initialized in provideAccountStorage.
        return accountPrefsProvider.awaitSession()
    }

    @Provides
    @Singleton
    fun provideAccountRepository(accountPrefsResolver: AccountPrefsManager): AccountSettings {
        // AccountSettings wraps that same singleton manager, so settings and theme storage read
        // one account state.
        return AccountSettingsImpl(accountPrefsResolver)
    }

    @Provides
    @Singleton
    fun provideAccountStorage(app: App, gson: Gson, prefs: AppPreferences): SessionProvider {
        // The session holder is a shared object initialized here. When no current account
        // preference is stored, the account id falls back to an empty string.
        SessionHolder.init(
            context = app,
            gson = gson,
            accountId = prefs.currentAccountPreference().value ?: "",
        )
        return SessionHolder
    }

    /**
     * Returns the persisted fallback device id, creating it when the stored value is null, empty
     * or whitespace only: a random UUID string is SHA-256 encoded via AesCrypto, saved to the
     * fallback key preference and returned, so later calls and later launches reuse the same id.
     */
    private fun getOrCreateDeviceId(prefs: AppPreferences): String {
        val storedDeviceId = prefs.fallbackKeyPreference().value
        return if (storedDeviceId.isNullOrBlank()) {
            val newDeviceId = AesCrypto.sha256Encoded(UUID.randomUUID().toString())
            prefs.fallbackKeyPreference().setValue(newDeviceId)
            newDeviceId
        } else {
            storedDeviceId
        }
    }

}
