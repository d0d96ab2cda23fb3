/*
 * Builds the ShoppingDependencies object. It mixes three values passed to the constructor with
 * services taken from the shared app component. The result is an anonymous object, and every
 * getter on it reads its value at call time; none stores what it returns.
 */
package shopping

import account.AccountProvider
import analytics4.AnalyticsListener
import android.content.Context
import app.common.messages.ResourceFailureMessageProvider
import app.events.IntentHandler
import app.hosts.HostConfig
import api.result.UserAgentProvider
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import ru.quasano.money.di.CommonFeatureComponentHolder
import shopping2.ShoppingNavigator
import ui.theme.ThemeRepository

class ShoppingDependenciesProvider(
        private val shoppingIntegration: ShoppingNavigator,
        private val userAgent: UserAgentProvider,
        private val baseErrorMessageRepository: ResourceFailureMessageProvider) {

    /**
     * Each call returns a new object, but all of them return the same three constructor values.
     */
    fun createDependencies(): ShoppingDependencies {
        // The component is read once, when createDependencies runs, and captured by the object. A
        // component placed in the holder later does not reach an object that was already returned.
        val appComponent = CommonFeatureComponentHolder.getComponent()
        return object : ShoppingDependencies {

            override fun getContext(): Context {
                return appComponent.provideAppContext()
            }

            override fun getBaseErrorMessageRepository(): ResourceFailureMessageProvider {
                // The this@ label picks the outer class's field, so the value is returned exactly
                // as it was given to the constructor.
                return this@ShoppingDependenciesProvider.baseErrorMessageRepository
            }

            override fun getOkHttpClient(): OkHttpClient {
                // The shop service serves the signed-in user: its calls carry the user's token.
                return appComponent.provideAuthHttpClient()
            }

            // The deeplink router serves as the IntentHandler.
            override fun getNetworkConfig(): IntentHandler {
                return appComponent.provideDeeplinkRouter()
            }

            override fun getAnalyticsSender(): AnalyticsListener {
                return appComponent.provideAnalyticsClient()
            }

            override fun getCoroutineDispatcher(): CoroutineDispatcher {
                return appComponent.provideDefaultDispatcher()
            }

            override fun getUserAgent(): UserAgentProvider {
                return this@ShoppingDependenciesProvider.userAgent
            }

            override fun getCoreRepository(): HostConfig {
                return appComponent.provideHostsProvider()
            }

            override fun getFeatureConfig(): ThemeRepository {
                return appComponent.provideMoneyFeatures()
            }

            override fun getPaymentsRepository(): AccountProvider {
                // provideConfigRepository is what supplies the AccountProvider.
                return appComponent.provideConfigRepository()
            }

            override fun getShoppingIntegration(): ShoppingNavigator {
                return this@ShoppingDependenciesProvider.shoppingIntegration
            }
        }
    }
}
