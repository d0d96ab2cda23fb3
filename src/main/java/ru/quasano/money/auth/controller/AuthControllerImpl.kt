/*
 * Routes a logged-in account to sign-in, an email request, enrollment or wallet creation, and
 * reports each outcome to the attached view. authorize picks the branch. Sign-in checks the auth
 * status and then either fetches payment auth info or the session token. Enrollment submits,
 * confirms the session and then runs sign-in. Every repository result passes through
 * handleResponse, so a failure reaches the view as an AuthError and ends that chain. The view is
 * the only shared state, and callbacks made while it is null are dropped.
 */
package ru.quasano.money.auth.controller

import auth.flow.AuthFailure
import app.auth.EnrollmentApi
import app.auth.PaymentAuthApi
import api.result.Outcome
import ru.quasano.money.auth.enrollment.EnrollmentPostRequest
import ru.quasano.money.auth.model.AuthError
import ru.quasano.money.auth.model.AuthStatus
import ru.quasano.money.auth.model.PaymentAuthInfo
import ru.quasano.money.auth.model.PaymentAuthType
import ru.evtatia.sdk.auth.api.account.model.ServiceType

class AuthControllerImpl(
    private val signUpRepository: EnrollmentApi,
    private val signInRepository: PaymentAuthApi,
) : AuthController {

    /**
     * Only attachView can change this, and passing null detaches the view so later results are
     * silently skipped.
     */
    var view: AuthController.View? = null
        private set

    /**
     * The order of the branches decides the outcome: a wallet wins even without an email. With no
     * services and a blank email the user gets onEmailRequired, not sign-up. Services without a
     * wallet, plus a bound email, lead to wallet creation.
     */
    override fun authorize(authResult: AuthResult, profilingSessionId: String, desiredType: PaymentAuthType?) {
        val hasWallet = authResult.userAccount.services.any { it.type == ServiceType.WALLET }
        val noServices = authResult.userAccount.services.isEmpty()
        val emailNotBound = authResult.userAccount.email.title.isNullOrBlank()
        when {
            hasWallet -> signIn(authResult.passportToken, profilingSessionId, desiredType)
            emailNotBound -> view?.onEmailRequired(authResult.passportToken)
            noServices -> signUp(authResult,false,profilingSessionId)
            else -> view?.onAuthWalletCreate()
        }
    }

    override fun checkChallenge(passportToken: String, answer: String) {
        handleResponse(signInRepository.confirmAuthAnswer(passportToken, answer)) {
            executeSignIn(passportToken)
        }
    }

    override fun attachView(view: AuthController.View?) {
        this.view = view
    }

    private fun signIn(
        passportToken: String,
        sessionId: String,
        authType: PaymentAuthType?,
    ) {
        // Statuses other than AUTH_REQUIRED and SUCCESS trigger no view callback, so the flow
        // stops silently.
        handleResponse(signInRepository.getAuthStatus(passportToken, sessionId)) { status ->
            when (status) {
                AuthStatus.AUTH_REQUIRED -> requestAuthInfo(passportToken, authType)
                AuthStatus.SUCCESS -> executeSignIn(passportToken)
                else -> { }
            }
        }
    }

    override fun signUp(
        authResult: AuthResult,
        marketingNewsLetterByEmailAccepted: Boolean,
        profilingSessionId: String
    ) {
        val userEmail = authResult.userAccount.email.title
        // Only a null title selects NO_LINKED_EMAIL; a blank but non-null title still counts as
        // REGULAR here.
        val type = if (userEmail != null) EnrollmentPostRequest.Type.REGULAR else EnrollmentPostRequest.Type.NO_LINKED_EMAIL
        // Email consent comes from the argument while phone consent is read from authResult, and a
        // null tmxSessionId is replaced by a fixed string.
        handleResponse(
            signUpRepository.submitEnrollment(
                authResult.passportToken,
                authResult.tmxSessionId ?: "TmxSessionIsNull",
                type,
                marketingNewsLetterByEmailAccepted,
                authResult.marketingNewsLetterByPhoneAccepted
            )
        ) { status ->
            if (status == AuthStatus.SUCCESS) {
                executeSignUp(authResult.passportToken, profilingSessionId)
            }
        }
    }

    private fun executeSignIn(passportToken: String) {
            handleResponse(signInRepository.getAuthSessionToken(passportToken)) { authSessionToken ->
                notifyTokens(passportToken, authSessionToken)
            }
    }

    private fun executeSignUp(passportToken: String, profilingSessionId:String) {
        // onSignUpSuccess fires before sign-in begins, so the view can see success and then a
        // sign-in error; sign-in runs with no desired auth type.
        handleResponse(signUpRepository.confirmSession(passportToken, profilingSessionId)) {
            view?.onSignUpSuccess()
            signIn(passportToken, profilingSessionId, null)
        }
    }

    /**
     * The first lambda forwards a success value to postExecute. The second maps failures: an
     * AuthFailure keeps its own error, and any other failure becomes TECHNICAL_ERROR.
     */
    private fun <T : Any> handleResponse(
        response: Outcome<out T>,
        postExecute: (T) -> Unit
    ) {
        response.fold ({
            postExecute(it)
        } , { failure ->
            notifyError(if (failure is AuthFailure) failure.error else AuthError.TECHNICAL_ERROR)
        })
    }

    private fun requestAuthInfo(passportToken: String, authType: PaymentAuthType?) {
        handleResponse(signInRepository.getPaymentAuthInfo(passportToken, authType)) { authInfo ->
            notifyPaymentAuthInfo(authInfo)
        }
    }

    private fun notifyTokens(passportToken: String, authSessionToken: String) {
        view?.onAuthTokens(passportToken, authSessionToken)
    }

    private fun notifyError(error: AuthError) {
        view?.onAuthError(error)
    }

    private fun notifyPaymentAuthInfo(authInfo: PaymentAuthInfo) {
        view?.onPaymentAuthInfo(authInfo)
    }
}
