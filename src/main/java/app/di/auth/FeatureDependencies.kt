package app.di.auth

import account.AccountProvider
import api.result.UserAgentProvider
import app.events.IntentHandler
import app.hosts.HostConfig
import app.hosts.HostsConfigManager
import ru.quasano.money.auth.AuthManager
import ru.evtatia.sdk.auth.api.webAuthorization.WebAuthorizationRepository
import ui.theme.ThemeRepository

/**
 * What the web feature takes from its host app. Several names differ from their types (the host
 * provider is keyValueStorage, the account provider is metricsReporter), so check the type before
 * using a member.
 */
interface FeatureDependencies {
    val themeResolver: ThemeRepository
    val deeplinkRouter: IntentHandler
    val keyValueStorage: HostConfig
    val authManager: AuthManager
    val metricsReporter: AccountProvider
    val webAuthRepository: WebAuthorizationRepository
    val userAgent: UserAgentProvider
    val hostConfigManager: HostsConfigManager
}
