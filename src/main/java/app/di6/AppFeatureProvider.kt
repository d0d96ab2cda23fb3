/*
 * Builds an AppDataProvider that hands out AboutAppInfo objects wired to the app context, an
 * analytics client, a navigator and remote config.
 */
package app.di6

import app.AppInfo
import app.di4.AppDataProvider
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.App
import ru.quasano.money.di.CommonFeatureComponentHolder
import ru.quasano.money.web.di.WebViewFeatureComponentHolder

class AppFeatureProvider(
    private val app: App,
    private val applicationConfig: RemoteConfigProvider
) {

    fun createComponentProvider(): AppDataProvider {
        return object : AppDataProvider {

            /**
             * Both components are fetched once, when the provider object is created, and every
             * getAppInfo call reuses them.
             */
            private val appComponent = CommonFeatureComponentHolder.getComponent()

            private val navigatorProvider = WebViewFeatureComponentHolder.getComponent()

            /**
             * Returns a fresh AboutAppInfo on each call, so its dev-mode flag always starts false.
             */
            override fun getAppInfo(): AppInfo {
                return AboutAppInfo(
                    context = app,
                    analyticsSender = appComponent.provideAnalyticsClient(),
                    webManager = navigatorProvider.navigator,
                    applicationConfig = applicationConfig
                )
            }
        }
    }
}
