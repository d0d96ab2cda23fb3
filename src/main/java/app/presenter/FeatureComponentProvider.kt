/*
 * Builds a ZaltaFenDependencies object that takes analytics, host config and an authorized HTTP
 * client from the common feature component. It passes the injected ApiService straight through and
 * wraps the web view component's navigator in a ZaltaFenNavigator for routing.
 */
package app.presenter

import analytics4.AnalyticsListener
import api.client.ApiService
import app.hosts.HostConfig
import okhttp3.OkHttpClient
import ru.quasano.money.di.CommonFeatureComponentHolder
import ru.quasano.money.web.di.WebViewFeatureComponentHolder
import zaltafen.navigation.ZaltaFenDependencies
import zaltafen.navigation.ZaltaFenRouter

/**
 * Фабрика зависимостей.
 */
class FeatureComponentProvider(
    private val suggestionsApi: ApiService,
) {
    fun createComponent(): ZaltaFenDependencies {
        return object : ZaltaFenDependencies {

            /**
             * Both holders are read once per createComponent call, when the object is built, and
             * the getters below call into these saved components on every read.
             */
            private val appComponent = CommonFeatureComponentHolder.getComponent()
            private val navigatorProvider = WebViewFeatureComponentHolder.getComponent()

            override val networkApi: AnalyticsListener
                get() = appComponent.provideAnalyticsClient()

            override val preferences: ApiService
                get() = suggestionsApi

            override val checkpointApi: HostConfig
                get() = appComponent.provideHostsProvider()

            override val httpClient: OkHttpClient
                get() = appComponent.provideAuthHttpClient()

            override val router: ZaltaFenRouter
                // A new ZaltaFenNavigator is built on every router read around the navigator held
                // by the web view component.
                get() = ZaltaFenNavigator(navigatorProvider.navigator)
        }
    }
}
