/*
 * Fetches an installation identifier once per install and stores it in preferences. A call returns
 * at once if a value is already stored; otherwise it queues a background task that asks the auth
 * SDK's core API repository for the identifier. After a failed result the worker sleeps five
 * seconds and calls the method again, which rechecks the stored value and queues a new attempt.
 * Thrown exceptions are only logged, and they end the attempts.
 */
package ru.quasano.money.utils

import android.content.Context
import account.prefs.AppPreferences
import api.result.UserAgentProvider
import app.config3.ConfigManager
import app.logging.AppLogger
import ru.quasano.money.core.utils.Async
import ru.evtatia.sdk.auth.EvtaTiaAuth

class InstallationIdentifierLoader(
    private val context: Context,
    private val hostsManager: ConfigManager,
    private val prefs: AppPreferences,
    private val userAgent: UserAgentProvider
) {

    fun loadInstallationIdentifier() {
        if (prefs.installationIdentifierPreference().value != null) return

        Async.execute {
            @Suppress("TooGenericExceptionCaught", "SwallowedException")
            try {
                // Any app key other than "[DEFAULT]" passes the current host's money endpoint as a
                // custom host; the default key passes null.
                val hasCustomAppKey = hostsManager.appKey != "[DEFAULT]"
                EvtaTiaAuth.provideCoreApiRepository(
                    context.applicationContext,
                    if (hasCustomAppKey) hostsManager.current.money else null,
                    hasCustomAppKey,
                    userAgent.get()
                )
                    .installationIdentifier.also {
                        if (it.isSuccess) {
                            prefs.installationIdentifierPreference().value = it.getOrThrow()
                        } else {
                            Thread.sleep(5000L)
                            loadInstallationIdentifier()
                        }
                        AppLogger.debug("InstallationIdentifier", "result: $it")
                    }
            } catch (throwable: Throwable) {
                AppLogger.warn("InstallationIdentifier", "exception: $throwable")
            }
        }
    }
}
