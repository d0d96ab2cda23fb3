/*
 * Wires the host settings, shopping navigator and remote config into a DefaultDeeplinkRouter,
 * returned as an IntentHandler. Each call builds a new router.
 */
package app.di4

import app.events.IntentHandler
import app.hosts.HostConfig
import app.remoteconfig.RemoteConfigProvider
import ru.quasano.money.deeplink.DefaultDeeplinkRouter
import shopping2.ShoppingNavigator

class DeeplinkModule {

    fun provideDeeplinkRouter(
        hostProvider: HostConfig,
        shoppingIntegration: ShoppingNavigator,
        applicationConfig: RemoteConfigProvider
    ): IntentHandler = DefaultDeeplinkRouter(
        hostProvider,
        shoppingIntegration,
        applicationConfig
    )
}
