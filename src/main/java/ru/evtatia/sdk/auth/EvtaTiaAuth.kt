package ru.evtatia.sdk.auth

import android.content.Context
import android.content.Intent
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.account.AccountRepository
import ru.evtatia.sdk.auth.api.account.SignInServiceAccountRepository
import ru.evtatia.sdk.auth.api.coreApi.CoreApiRepository
import ru.evtatia.sdk.auth.api.coreApi.SignInServiceCoreApiRepository
import ru.evtatia.sdk.auth.api.model.InvalidTokenFailure
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.sessionTicket.SessionTicketRepository
import ru.evtatia.sdk.auth.api.sessionTicket.SignInServiceSessionTicketRepository
import ru.evtatia.sdk.auth.api.webAuthorization.SignInServiceWebAuthorizationRepository
import ru.evtatia.sdk.auth.api.webAuthorization.WebAuthorizationRepository
import ru.evtatia.sdk.auth.events.BusinessLogicEventSubscriber

/**
 * Entry point of the auth SDK for the host app.
 *
 * The host app hands it the [AnalyticsLogger] its events go to, and subscribes to the SDK's business logic events
 * through [getBusinessLogicEventSubscriber]. It logs a token out with [logout], or the whole account on every
 * device with [logoutAllDevices].
 *
 * The sign-in screens ([auth], [profile], [qrAuth]) open [SignInActivity]. The sign-in flow of [auth] asks for a login and a password and signs in at the sign-in
 * service of the config's auth host (its registration flow registers the user there), closing with RESULT_OK, the
 * account and the service's token; the e-mail flow of [profile] binds an address to the account of the config's
 * token; the other profile flows and the QR login say they are not available and close with RESULT_CANCELED.
 * [provideAccountRepository] asks the
 * sign-in service at the money host for the account of a token, [provideSessionTicketRepository] for session tickets,
 * [provideWebAuthorizationRepository] for a page's address signed in and [provideCoreApiRepository] for the
 * installation's identifier.
 */
object EvtaTiaAuth {

    /**
     * Where the SDK's analytics events go; null until the host app sets it.
     */
    @Volatile
    internal var analyticsLogger: AnalyticsLogger? = null
        private set

    private val businessLogicEventSubscriber = BusinessLogicEventSubscriber()

    /**
     * Runs the logouts nobody waits for; one failed logout does not cancel the others.
     */
    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal val httpClient: OkHttpClient by lazy { OkHttpClient() }

    /**
     * Sends the SDK's analytics events to [logger] from now on, in place of any logger set before.
     */
    fun initAnalyticsLogger(logger: AnalyticsLogger) {
        analyticsLogger = logger
    }

    /**
     * The subscriber that hands the SDK's business logic events to the host app's listeners.
     */
    @JvmStatic
    fun getBusinessLogicEventSubscriber(): BusinessLogicEventSubscriber = businessLogicEventSubscriber

    /**
     * Revokes [token] at the API of [moneyHost] in the background and returns at once; the outcome is not
     * reported, so it may be called on the main thread.
     */
    fun logout(context: Context, token: String, moneyHost: String, isFakeAuth: Boolean) {
        backgroundScope.launch {
            revoke(token, moneyHost, revokeAll = false)
        }
    }

    /**
     * Revokes [token] together with every other token of its account at the API of [moneyHost], so the
     * account is logged out on all devices. A failed result holds a [ru.evtatia.sdk.auth.api.model.Failure].
     */
    suspend fun logoutAllDevices(context: Context, token: String, moneyHost: String, isFakeAuth: Boolean): Result<Unit> =
        withContext(Dispatchers.IO) {
            revoke(token, moneyHost, revokeAll = true)
        }

    /**
     * The intent of the sign-in flow that [config] describes (its process type: login, registration, migration...).
     */
    fun auth(context: Context, config: Config): Intent = SignInActivity.createIntent(context, config)

    /**
     * The intent of the user's profile flow (email confirmation, OAuth consent) that [config] describes.
     */
    fun profile(context: Context, config: Config): Intent = SignInActivity.createIntent(context, config)

    /**
     * The intent that confirms the login of the QR code process [processId] with the settings of [config].
     */
    fun qrAuth(context: Context, config: Config, processId: String): Intent =
        SignInActivity.createIntent(context, config)

    /**
     * The repository of the accounts at the API of [moneyHost]; [isFakeAuth] tells a test auth server.
     */
    fun provideAccountRepository(context: Context, moneyHost: String, isFakeAuth: Boolean): AccountRepository =
        SignInServiceAccountRepository(moneyHost, httpClient)

    /**
     * The repository that authorizes web pages at the API of [moneyHost]; [isFakeAuth] tells a test auth server.
     */
    fun provideWebAuthorizationRepository(
        context: Context,
        moneyHost: String,
        isFakeAuth: Boolean
    ): WebAuthorizationRepository = SignInServiceWebAuthorizationRepository(moneyHost, httpClient)

    /**
     * The repository of session tickets at the API of [host]; [moneyHost] is the money host a non-default host set
     * selects, null for the SDK's own choice.
     */
    fun provideSessionTicketRepository(context: Context, host: String, moneyHost: String?): SessionTicketRepository =
        SignInServiceSessionTicketRepository(moneyHost ?: host, httpClient)

    /**
     * The repository of the SDK's core API at [moneyHost] (null for the SDK's own choice), called with [userAgent];
     * [isFakeAuth] tells a test auth server.
     */
    fun provideCoreApiRepository(
        context: Context,
        moneyHost: String?,
        isFakeAuth: Boolean,
        userAgent: String
    ): CoreApiRepository = SignInServiceCoreApiRepository(moneyHost, userAgent, httpClient)

    /**
     * Posts the revocation of [token] ("revoke-all" tells whether the account's other tokens go too) and maps
     * the answer: 200 is success, 401 an [InvalidTokenFailure], no connection a [NetworkConnectionFailure] and
     * anything else a [TechnicalFailure].
     */
    private fun revoke(token: String, moneyHost: String, revokeAll: Boolean): Result<Unit> {
        val request = Request.Builder()
            .url("$moneyHost/api/revoke")
            .header("Authorization", "Bearer $token")
            .post(FormBody.Builder().add("revoke-all", revokeAll.toString()).build())
            .build()
        return try {
            httpClient.newCall(request).execute().use { response ->
                when (response.code) {
                    HttpURLConnection.HTTP_OK -> Result.success(Unit)
                    HttpURLConnection.HTTP_UNAUTHORIZED -> Result.failure(InvalidTokenFailure)
                    else -> Result.failure(TechnicalFailure())
                }
            }
        } catch (e: IOException) {
            Result.failure(NetworkConnectionFailure(e.message))
        }
    }
}
