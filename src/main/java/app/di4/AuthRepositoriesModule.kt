/*
 * Builds EvtaTiaAuth repositories from the application context, the money host and a flag that is
 * true whenever the ConfigManager app key differs from "[DEFAULT]". The auth manager comes from
 * App.
 */
package app.di4

import android.app.Application
import app.config3.ConfigManager
import app.hosts.HostConfig
import ru.quasano.money.App
import ru.quasano.money.auth.AuthManager
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.auth.api.account.AccountRepository
import ru.evtatia.sdk.auth.api.webAuthorization.WebAuthorizationRepository

class AuthRepositoriesModule {

    /**
     * Both repository providers pass identical arguments, so any change to the flag rule must be
     * made in both places.
     */
    fun provideAccountRepository(
        application: Application,
        hostsProvider: HostConfig,
        hostsManager: ConfigManager
    ): AccountRepository =
        EvtaTiaAuth.provideAccountRepository(
            application.applicationContext,
            hostsProvider.money,
            hostsManager.appKey != "[DEFAULT]"
        )

    fun provideWebAuthorizationRepository(
        application: Application,
        hostsProvider: HostConfig,
        hostsManager: ConfigManager
    ): WebAuthorizationRepository =
        EvtaTiaAuth.provideWebAuthorizationRepository(
            application.applicationContext,
            hostsProvider.money,
            hostsManager.appKey != "[DEFAULT]"
        )

    /**
     * Returns whatever App.getAuthManager() holds; nothing is created here.
     */
    fun provideAuthManager(): AuthManager = App.getAuthManager()
}
