/*
 * Exposes app-wide dependencies to other components: four OkHttpClient providers, routing,
 * account, device, theme, profiler, analytics, storage and host settings, the app Context and two
 * coroutine dispatchers.
 */
package app.di4

import account.prefs.di.AccountPrefsProvider
import analytics4.AnalyticsListener
import android.content.Context
import app.events.IntentHandler
import app.hosts.HostConfig
import app.hosts.HostsConfigManager
import app.session.SessionProvider
import account.AccountProvider
import deviceid.DeviceIdSupplier
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import ru.evtatia.sdk.yooprofiler.YooProfiler
import ui.theme.ThemeRepository

interface AppComponent {

    /**
     * The four clients share one type, so callers choose one only by method name.
     */
    fun provideAuthHttpClient(): OkHttpClient

    fun provideBaseHttpClient(): OkHttpClient

    fun provideLoggingHttpClient(): OkHttpClient

    fun provideProfilerHttpClient(): OkHttpClient

    fun provideDeeplinkRouter(): IntentHandler

    fun provideConfigRepository(): AccountProvider

    fun provideSupportRepository(): DeviceIdSupplier

    fun provideMoneyFeatures(): ThemeRepository

    fun provideProfiler(): YooProfiler

    fun provideAnalyticsClient(): AnalyticsListener

    fun provideStorageService(): AccountPrefsProvider

    fun provideHostsProvider(): HostConfig

    fun provideHostsConfig(): HostsConfigManager

    fun provideAppContext(): Context

    /**
     * The default and IO dispatchers are likewise told apart only by which method is called.
     */
    fun provideDefaultDispatcher(): CoroutineDispatcher

    fun provideIoDispatcher(): CoroutineDispatcher

    fun provideCacheRepository(): SessionProvider
}
