package ru.quasano.money.auth

import androidx.annotation.MainThread
import androidx.annotation.UiThread
import androidx.core.os.CancellationSignal
import app.injection.auth.AuthFlow
import ru.quasano.money.auth.model.ParcelableAuthManagerAccount

/**
 * Authorization agent. Authorizes and fetches information about accounts.
 */
interface AuthManager : AuthFlow {

    /**
     * Initiates authorization.
     */
    @UiThread
    fun authorize(listener: AuthManagerListener): CancellationSignal

    /**
     * Fetches information about an account. A failed result holds a
     * [ru.evtatia.sdk.auth.api.model.Failure].
     */
    suspend fun fetchAccount(token: String): Result<Unit>

    /**
     * Revokes a token.
     */
    @MainThread
    fun revokeToken(token: String)

    /**
     * Interface to receive information about authorization events.
     */
    interface AuthManagerListener {

        /**
         * It is called when account information is received.
         */
        fun onAccountReceived(account: ParcelableAuthManagerAccount)

        /**
         * It is called when authorization fails.
         */
        fun onAuthFailed()
    }

}
