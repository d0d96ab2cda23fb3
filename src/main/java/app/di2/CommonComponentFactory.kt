/*
 * Builds a CommonDependencies object that mostly forwards to the component returned by
 * CommonFeatureComponentHolder. It adds the preferences and remote config passed to this factory.
 * Each createComponent call fetches that component once and wraps it in a new anonymous object.
 * Every property is a getter, so its provider method runs again on each read.
 */
package app.di2

import account.prefs.AppPreferences
import android.content.Context
import analytics4.AnalyticsListener
import app.hosts.HostConfig
import app.remoteconfig.RemoteConfigProvider
import okhttp3.OkHttpClient
import rateme.config.ApplicationRateMeConfig
import rateme.config.RateMeConfig
import ru.quasano.money.di.CommonFeatureComponentHolder
import ui.theme.ThemeRepository

class CommonComponentFactory(
    private val prefs: AppPreferences,
    private val applicationConfig: RemoteConfigProvider
) {

    fun createComponent(): CommonDependencies {
        return object : CommonDependencies {
            /**
             * Read when createComponent runs, not when a property is first accessed.
             */
            private val component = CommonFeatureComponentHolder.getComponent()

            override val payments: AnalyticsListener
                get() = component.provideAnalyticsClient()
            override val cards: HostConfig
                get() = component.provideHostsProvider()
            override val eventBus: ThemeRepository
                get() = component.provideMoneyFeatures()
            override val okHttpClient: OkHttpClient
                get() = component.provideProfilerHttpClient()
            override val preferences: AppPreferences
                get() = prefs
            /**
             * Builds a new ApplicationRateMeConfig around the remote config on every read, so
             * callers get a different instance each time.
             */
            override val additionalSources: RateMeConfig
                get() = ApplicationRateMeConfig(applicationConfig)
            override val context: Context
                get() = component.provideAppContext()
        }
    }
}
