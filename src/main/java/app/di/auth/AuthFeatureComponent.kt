package app.di.auth

import account.AccountProvider
import api.result.UserAgentProvider
import app.events.IntentHandler
import app.hosts.HostConfig
import app.hosts.HostsConfigManager
import ru.quasano.money.auth.AuthManager
import ru.quasano.money.di.CommonFeatureComponentHolder
import ru.evtatia.sdk.auth.api.webAuthorization.WebAuthorizationRepository
import ui.theme.ThemeRepository

/**
 * Builds the web feature's dependencies from the shared common component plus the auth services
 * passed in here.
 */
class AuthFeatureComponent(
    private val authManager: AuthManager,
    private val webAuthorizationRepository: WebAuthorizationRepository,
    private val userAgentProvider: UserAgentProvider
) {

    /**
     * The common component is read once, when this is called, so it must already be set in
     * CommonFeatureComponentHolder.
     */
    fun createDependencies(): FeatureDependencies {
        val component = CommonFeatureComponentHolder.getComponent()
        // Only the auth manager, the web authorization repository and the user agent come from
        // this class's constructor; the other members forward to the common component.
        return object : FeatureDependencies {
            override val themeResolver: ThemeRepository
                get() = component.provideMoneyFeatures()
            override val deeplinkRouter: IntentHandler
                get() = component.provideDeeplinkRouter()
            override val keyValueStorage: HostConfig
                get() = component.provideHostsProvider()
            override val authManager: AuthManager
                get() = this@AuthFeatureComponent.authManager
            override val metricsReporter: AccountProvider
                get() = component.provideConfigRepository()
            override val webAuthRepository: WebAuthorizationRepository
                get() = webAuthorizationRepository
            override val userAgent: UserAgentProvider
                get() = userAgentProvider
            override val hostConfigManager: HostsConfigManager
                get() = component.provideHostsConfig()
        }
    }
}
