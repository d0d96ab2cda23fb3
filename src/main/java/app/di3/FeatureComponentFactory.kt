/*
 * Builds a RateMeDependencies object that returns the given preferences and a ConfigTimeSource
 * over the given remote config. Its three other getters delegate to the AppComponent held by
 * CommonFeatureComponentHolder.
 */
package app.di3

import account.prefs.AppPreferences
import app.clock.TimeProvider
import app.di4.AppComponent
import app.rateme.factory.RateMeDependencies
import app.remoteconfig.RemoteConfigProvider
import clock.ConfigTimeSource
import ru.quasano.money.di.CommonFeatureComponentHolder

class FeatureComponentFactory(
    private val prefs: AppPreferences,
    private val applicationConfig: RemoteConfigProvider,
) {

    fun createComponent() = object : RateMeDependencies {
        // Looked up once when createComponent builds the object, so every delegating getter on
        // that object shares this component.
        private val component: AppComponent = CommonFeatureComponentHolder.getComponent()

        override fun getRemoteSource() = component.provideAnalyticsClient()
        override fun getRateStore(): TimeProvider = ConfigTimeSource(applicationConfig)
        override fun getRateRepository() = component.provideHostsProvider()
        override fun getHttpClient() = component.provideProfilerHttpClient()
        override fun getRatePrefs() = prefs
    }
}
