package ru.quasano.money.auth.controller

import androidx.annotation.WorkerThread
import ru.quasano.money.auth.model.AuthError
import ru.quasano.money.auth.model.PaymentAuthInfo
import ru.quasano.money.auth.model.PaymentAuthType

/**
 * Provides authentication flow and is responsible for following case:
 * 1. Check is account has a wallet.
 * 2. Check is user need in additional authentication(2FA).
 * 3. Interact with flow to authenticate user.
 */
public interface AuthController {

    /**
     * Blocks on network calls; must not run on the main thread.
     */
    @WorkerThread
    public fun authorize(authResult: AuthResult, profilingSessionId: String, desiredType: PaymentAuthType? = null)

    @WorkerThread
    public fun checkChallenge(passportToken: String, answer: String)

    /**
     * Passing null detaches the view so later results are discarded.
     */
    public fun attachView(view: View?)
    @WorkerThread
    public fun signUp(authResult: AuthResult, marketingNewsLetterByEmailAccepted:Boolean, profilingSessionId: String)

    public interface View {
        public fun onPaymentAuthInfo(authInfo: PaymentAuthInfo)
        // The second token is the auth session token obtained after sign-in or challenge
        // confirmation.
        public fun onAuthTokens(passportToken: String, accessToken: String)
        public fun onAuthError(authError: AuthError)
        public fun onSignUpSuccess()
        public fun onAuthWalletCreate(errorResId: Int? = null)
        // Receives the passport token so the email step can continue the same session.
        public fun onEmailRequired(accessToken: String)
    }

}
