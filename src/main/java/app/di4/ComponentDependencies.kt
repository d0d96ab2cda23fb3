/*
 * Contract for the shared objects a component can pull from its host: the Android context, several
 * OkHttpClient instances, coroutine dispatchers, account, session and host settings, analytics,
 * theme, device id and profiler. DependencyContainer.toDependencies returns an implementation
 * whose getters hand back its constructor arguments.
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

interface ComponentDependencies {
    fun getContext(): Context

    fun getAccountPrefsProvider(): AccountPrefsProvider

    /**
     * Four getters return OkHttpClient, so callers must pick the client by getter name rather than
     * by type.
     */
    fun getHttpClient(): OkHttpClient

    fun getImageHttpClient(): OkHttpClient

    fun getProfiler(): YooProfiler

    fun getIoDispatcher(): CoroutineDispatcher

    fun getDefaultDispatcher(): CoroutineDispatcher

    fun getHostsProviderIntegration(): HostConfig

    fun getAuthCenterHttpClient(): OkHttpClient

    fun getAuthorizedHttpClient(): OkHttpClient

    fun getAccountProvider(): AccountProvider

    fun getAnalyticsSender(): AnalyticsListener

    fun getDeeplinkRouter(): IntentHandler

    fun getThemeResolver(): ThemeRepository

    fun getDeviceIdProvider(): DeviceIdSupplier

    /**
     * Returns a SessionProvider; the AccountPrefsProvider comes from getAccountPrefsProvider
     * instead.
     */
    fun getCoreAccountPrefsProvider(): SessionProvider

    fun getHostsConfigManager(): HostsConfigManager
}
