/*
 * Declares blocking payment authorization calls for worker threads: auth info for an optional
 * desired type, a session token, the status of a session and answer confirmation, each returning
 * an Outcome.
 */
package app.auth

import androidx.annotation.WorkerThread
import api.result.Outcome
import ru.quasano.money.auth.model.AuthStatus
import ru.quasano.money.auth.model.PaymentAuthInfo
import ru.quasano.money.auth.model.PaymentAuthType

interface PaymentAuthApi: StateSaver {

    @WorkerThread
    fun getPaymentAuthInfo(xToken: String, desiredType: PaymentAuthType?): Outcome<PaymentAuthInfo>

    @WorkerThread
    fun getAuthSessionToken(xToken: String): Outcome<String>

    @WorkerThread
    fun getAuthStatus(xToken: String, sessionId: String): Outcome<AuthStatus>

    @WorkerThread
    fun confirmAuthAnswer(xToken: String, answer: String): Outcome<Unit>
}
