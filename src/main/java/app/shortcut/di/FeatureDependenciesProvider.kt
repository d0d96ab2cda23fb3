/*
 * Each createDependencies call builds a new anonymous AppComponent. Its getters forward to the
 * shared CommonFeatureComponentHolder component, except the error message provider and the image
 * loader, which are returned as passed to the constructor.
 */
package app.shortcut.di

import app.chat.provider.AppComponent
import app.common.messages.ResourceFailureMessageProvider
import app.hosts.HostConfig
import analytics4.AnalyticsListener
import deviceid.DeviceIdSupplier
import okhttp3.OkHttpClient
import ru.quasano.money.di.CommonFeatureComponentHolder
import ru.quasano.money.images.loader.ImageLoader

class FeatureDependenciesProvider(
    private val baseErrorMessageRepository: ResourceFailureMessageProvider,
    private val imageLoader: ImageLoader
) {

    fun createDependencies(): AppComponent = object : AppComponent {
        // Fetched once, when the AppComponent is created, and reused by every getter of that
        // instance.
        private val component = CommonFeatureComponentHolder.getComponent()

        override fun getStatsApi(): AnalyticsListener = component.provideAnalyticsClient()

        override fun getChatApi(): HostConfig = component.provideHostsProvider()

        override fun getSecurityApi(): ResourceFailureMessageProvider = baseErrorMessageRepository

        override fun getImageLoader(): ImageLoader = imageLoader

        // Each client getter maps to a different provider: getHttpClient to the auth client,
        // getAuthHttpClient to the logging client and getStreamHttpClient to the base client.
        override fun getHttpClient(): OkHttpClient = component.provideAuthHttpClient()

        override fun getAuthHttpClient(): OkHttpClient = component.provideLoggingHttpClient()

        override fun getStreamHttpClient(): OkHttpClient = component.provideBaseHttpClient()

        override fun getPaymentsApi(): DeviceIdSupplier = component.provideSupportRepository()
    }
}
