/*
 * Holds the shared objects passed in at construction and exposes them through the
 * ComponentDependencies contract. toDependencies wraps the fields in an anonymous object whose
 * getters each return the matching constructor argument by reference, creating nothing new.
 * Repeated calls therefore yield different wrapper objects that share the same underlying
 * instances.
 */
package app.di4

import android.content.Context
import analytics4.AnalyticsListener
import account.AccountProvider
import app.hosts.HostConfig
import app.hosts.HostsConfigManager
import app.events.IntentHandler
import account.prefs.di.AccountPrefsProvider
import app.session.SessionProvider
import deviceid.DeviceIdSupplier
import ui.theme.ThemeRepository
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import ru.evtatia.sdk.yooprofiler.YooProfiler

/**
 * Four parameters share the type OkHttpClient and two share CoroutineDispatcher, so swapping
 * positional arguments of the same type still compiles but wires the wrong client or dispatcher;
 * named arguments avoid that.
 */
class DependencyContainer(
    private val context: Context,
    private val analyticsSender: AnalyticsListener,
    private val defaultDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val hostsProviderIntegration: HostConfig,
    private val authorizedHttpClient: OkHttpClient,
    private val authCenterHttpClient: OkHttpClient,
    private val imageHttpClient: OkHttpClient,
    private val httpClient: OkHttpClient,
    private val profiler: YooProfiler,
    private val accountProvider: AccountProvider,
    private val themeResolver: ThemeRepository,
    private val deeplinkRouter: IntentHandler,
    private val deviceIdProvider: DeviceIdSupplier,
    private val coreAccountPrefsProvider: SessionProvider,
    private val accountPrefsProvider: AccountPrefsProvider,
    private val hostsConfigManager: HostsConfigManager
) {
    /**
     * Each call builds a fresh anonymous object that captures this container; all fields are vals,
     * so every wrapper returns the same objects.
     */
    fun toDependencies(): ComponentDependencies {
        return object : ComponentDependencies {
            override fun getContext(): Context {
                return context
            }

            override fun getAccountPrefsProvider(): AccountPrefsProvider {
                return accountPrefsProvider
            }

            override fun getAnalyticsSender(): AnalyticsListener {
                return analyticsSender
            }

            override fun getAccountProvider(): AccountProvider {
                return accountProvider
            }

            /**
             * The HostConfig comes from the hostsProviderIntegration argument.
             */
            override fun getHostsProviderIntegration(): HostConfig {
                return hostsProviderIntegration
            }

            override fun getThemeResolver(): ThemeRepository = themeResolver

            /**
             * The authorized, auth-center, image and plain clients are separate arguments, and
             * each getter returns only its own one.
             */
            override fun getAuthorizedHttpClient(): OkHttpClient {
                return authorizedHttpClient
            }

            override fun getDeeplinkRouter(): IntentHandler {
                return deeplinkRouter
            }

            /**
             * The default and IO dispatchers are kept apart in the same way: each getter returns
             * only the dispatcher passed for it.
             */
            override fun getDefaultDispatcher(): CoroutineDispatcher {
                return defaultDispatcher
            }

            override fun getAuthCenterHttpClient(): OkHttpClient {
                return authCenterHttpClient
            }

            override fun getIoDispatcher(): CoroutineDispatcher {
                return ioDispatcher
            }

            override fun getImageHttpClient(): OkHttpClient {
                return imageHttpClient
            }

            override fun getDeviceIdProvider(): DeviceIdSupplier {
                return deviceIdProvider
            }

            override fun getHttpClient(): OkHttpClient {
                return httpClient
            }

            /**
             * Returns the SessionProvider stored as coreAccountPrefsProvider, which is distinct
             * from accountPrefsProvider.
             */
            override fun getCoreAccountPrefsProvider(): SessionProvider {
                return coreAccountPrefsProvider
            }

            override fun getHostsConfigManager(): HostsConfigManager {
                return hostsConfigManager
            }

            override fun getProfiler(): YooProfiler {
                return profiler
            }

        }
    }
}
