/*
 * Runs a password screen that, depending on the kind of VkAskPasswordData given to initData,
 * extends a partial token, extends a silent token, or signs in by login. initData must run before
 * onPasswordEntered or onDestroy, because both read the lateinit data. Each password submission
 * starts an Rx request that shows loading while it runs. On success the request records an
 * authState and closes through the router; failures go to handleError or handleExtendLoginError.
 * onDestroy logs a funnel event picked from the data kind and the final authState, then tears down
 * and publishes that state to AskPasswordHolder.source.
 */
package com.vk.auth.ui.password.askpassword

import android.content.Context
import com.vk.auth.AuthHelper
import com.vk.auth.api.models.AuthResult
import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.commonerror.error.common.CommonError
import com.vk.auth.commonerror.helper.CommonErrorHelper
import com.vk.auth.handlers.AuthErrorHandler
import com.vk.auth.handlers.NeedValidationHandler
import com.vk.auth.main.AuthLib
import com.vk.auth.main.AuthListener
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.core.extensions.addTo
import com.vk.core.extensions.findActivity
import com.vk.core.extensions.asFragmentActivity
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.exceptions.AuthException
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappAuth
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class VkAskPasswordPresenter(
    internal val context: Context,
    internal val view: AskPasswordView,
    internal val router: VkAskPasswordRouter
) : CommonErrorPresenter {

    /**
     * Reading this before initData throws UninitializedPropertyAccessException.
     */
    private lateinit var askPasswordData: VkAskPasswordData
    /**
     * Starts as IdleState and is replaced only in success callbacks, so onDestroy can tell whether
     * the user got through.
     */
    private var authState: VkAskPasswordState = IdleState
    /**
     * Cleared by the NeedValidationHandler callback so that onDestroy leaves the router open while
     * validation continues.
     */
    internal var finishOnExit = true
    /**
     * Disposed in onDestroy; RxJava disposes anything added to a disposed CompositeDisposable
     * right away.
     */
    private val disposables = CompositeDisposable()

    /**
     * Active only after subscribeToAuth registers it. It also receives results that
     * handleAuthResult broadcasts through AuthLib.notifyCallbacks, and turns each into an
     * AuthSessionState stamped with the current time.
     */
    private val authListener = object : AuthListener {
        override fun onAuth(authResult: AuthResult) {
            authState = AuthSessionState(authResult.uid, authResult.accessToken, authResult.expiresIn, System.currentTimeMillis())
            router.finish()
        }
    }

    override val errorDelegate: CommonApiErrorDelegate? by lazy { view.viewDelegate }

    /**
     * The getter builds a new helper on every access; the extend flows pass it to subscribeSafely
     * so UI errors reach view.showError.
     */
    private val errorHelper: CommonErrorHelper
        get() = CommonErrorHelper(
            onUiError = { view.showError(it.text) }
        )

    fun onBack() {
        router.navigateBack()
    }

    /**
     * Partial-token data loads profile info; SAT and migration data show their user when one is
     * present; every other case, including silent-token data, hides the user block.
     */
    fun initData(askPasswordData: VkAskPasswordData) {
        this.askPasswordData = askPasswordData

        if (askPasswordData is VkExtendPartialTokenData) {
            extendPartialToken(askPasswordData)
        } else if (askPasswordData is VkAskPasswordSATLoginData && askPasswordData.user != null) {
            val user = askPasswordData.user
            view.showUserInfo(user.fullName, user.phone, user.avatar, fromCache = false)
        } else if (askPasswordData is VkcMigrationPasswordForLoginData && askPasswordData.user != null) {
            val user = askPasswordData.user
            view.showUserInfo(user.fullName, user.phone, user.avatar, fromCache = false)
        } else {
            view.hideUserInfo()
        }
    }

    fun subscribeToAuth() {
        AuthLib.addCallback(authListener)
    }

    fun onDestroy() {
        // Each pairing of data kind and final state not listed here, such as partial data with
        // SilentTokenState, logs no funnel event.
        when (askPasswordData) {
            is VkExtendPartialTokenData -> when (authState) {
                is IdleState -> RegistrationFunnel.trackPartialExpandEnterPassword()
                is ExtendedTokenState, is AuthSessionState -> RegistrationFunnel.trackPartialExpandSuccess()
                else -> Unit
            }
            is VkExtendSilentTokenData -> when (authState) {
                is IdleState -> RegistrationFunnel.trackPartialSilentExpandPasswordShown()
                is SilentTokenState -> RegistrationFunnel.trackPartialExpandSuccess()
                else -> Unit
            }
            is VkAskPasswordSATLoginData -> when (authState) {
                is IdleState -> RegistrationFunnel.trackLkPasswordShown()
                is AuthSessionState -> RegistrationFunnel.trackLkPasswordLoaded()
                else -> Unit
            }
            is VkAskPasswordEmailLoginData -> when(authState) {
                is IdleState -> RegistrationFunnel.trackRegistrationEmailPasswordShown()
                is AuthSessionState -> RegistrationFunnel.trackRegistrationEmailPassword()
                else -> Unit
            }
            is VkcMigrationPasswordForLoginData -> Unit
            is VkAskPasswordForLoginData -> Unit
        }
        // The listener is unregistered and subscriptions disposed before the state is published,
        // so no late success can change authState after it is stored.
        AuthLib.removeCallback(authListener)
        disposables.dispose()
        AskPasswordHolder.source.set(authState)
        if (finishOnExit) {
            router.finish()
        }
    }

    fun onRestore() {
        router.openAuthBrowser()
    }

    fun onPasswordSkipped() {
        RegistrationFunnel.trackRestoreAccount(null)
        router.openEnterByLoginPassword()
    }

    fun showPasswordHint() {
        view.onPasswordScreenShown()
    }

    fun onPasswordEntered(pass: String) {
        // Any branch can fail again, so the old error is cleared first; data kinds that match no
        // branch do nothing.
        view.hideError()
        when (val data = askPasswordData) {
            is VkExtendPartialTokenData -> extendPartialTokenWithPassword(data, pass)
            is VkExtendSilentTokenData -> extendSilentTokenWithPassword(data, pass)
            is VkAskPasswordForLoginData -> {
                val authState = VkAuthState.byLogin(data.login, pass, data.sid, data.isPhoneSid)
                // metaInfo is set before authenticating because handleExtendLoginError reads it
                // back from signUpDataHolder.
                AuthLib.signUpDataHolder.metaInfo = VkAuthMetaInfo(authSource = SilentAuthSource.BY_LOGIN)
                val observable = AuthHelper.authenticateWithState(context, authState)
                handleAuthResult(observable)
            }
            is VkcMigrationPasswordForLoginData -> {
                // Only sid and the password come from the data here; the login and phone-sid flag
                // are fixed.
                val authState = VkAuthState.byLogin("", pass, data.sid, false)
                AuthLib.signUpDataHolder.metaInfo = VkAuthMetaInfo(authSource = SilentAuthSource.BY_LOGIN)
                val observable = AuthHelper.authenticateWithState(context, authState)
                handleAuthResult(observable)
            }
        }
    }

    fun onCloseClick() {
        router.finish()
    }

    private fun extendPartialToken(data: VkExtendPartialTokenData) {
        val token = data.token
        val userInfo = VkClientAuthLib.userInfo
        // This flag is passed as fromCache only on the fetched-profile path below.
        val userFromCache: Boolean = data.sid == SuperappApiCore.versionCode
        // Cached info is used only when the token being extended equals the current access token;
        // otherwise the profile is requested with that token.
        if (userInfo != null && token == superappAuth.getAccessToken()) {
            // Null name parts are dropped before joining, e.g. firstName "Ann" with lastName null
            // gives "Ann".
            val fullName = listOfNotNull(userInfo.firstName, userInfo.lastName).joinToString(" ")
            view.showUserInfo(fullName, userInfo.phone, userInfo.photo200, fromCache = true)
        } else {
            superappApi.account.sendGetProfileShortInfo(token)
                .subscribe(
                    { view.showUserInfo(listOfNotNull(it.firstName, it.lastName).joinToString(" "), it.phone, it.photo200, userFromCache) },
                    { view.hideUserInfo() })
                .addTo(disposables)
        }
    }

    private fun extendPartialTokenWithPassword(data: VkExtendPartialTokenData, pass: String) {
        superappApi.getConfigBridge().completePartialAuth(data.token, pass, data.uid, data.sid)
            .doOnSubscribe { view.showLoading() }
            .doOnTerminate { view.hideLoading() }
            .subscribeSafely({
                RegistrationFunnel.trackAccessTokenProvided()
                // expiresIn is stored alongside the moment the token was received.
                authState = ExtendedTokenState(it.accessToken, it.expiresIn, System.currentTimeMillis())
                router.finish()
            }, ::handleError, errorHelper).addTo(disposables)
    }

    private fun extendSilentTokenWithPassword(data: VkExtendSilentTokenData, pass: String) {
        // Both lists come from the same providers in the same order, so index i of tokens pairs
        // with index i of uuids.
        val tokens: List<String> = data.providers.map { it.token }
        val uuids: List<String> = data.providers.map { it.uuid }
        superappApi.getConfigBridge().authWithSilentPassword(data.uid.value.toString(), pass, data.sid, tokens, uuids)
            .doOnSubscribe { view.showLoading() }
            .doOnTerminate { view.hideLoading() }
            .subscribeSafely({ extendedSilentToken ->
                RegistrationFunnel.trackAccessTokenProvided()
                authState = SilentTokenState(extendedSilentToken)
                router.finish()
            }, ::handleError, errorHelper).addTo(disposables)
    }

    /**
     * Internal because AuthErrorHandler feeds retried observables back in here, so a retry gets
     * the same loading display and error path.
     */
    internal fun handleAuthResult(authResultObservable: Observable<AuthResult>) {
        authResultObservable
            .doOnSubscribe { view.showLoading() }
            .doOnTerminate { view.hideLoading() }
            .subscribeSafely({ result: AuthResult ->
                AuthLib.notifyCallbacks { it.onAuth(result) }
                router.finish()
            }, ::handleExtendLoginError).addTo(disposables)
    }

    /**
     * The message comes from ErrorMessageMapper rather than from errorHelper.
     */
    private fun handleError(commonError: CommonError) {
        val error = commonError.throwable
        commonError.handle { view.showError(ErrorMessageMapper.toErrorMessage(context, error).text) }
    }

    /**
     * Errors take one of three routes: validation is handed to NeedValidationHandler,
     * AuthErrorHandler may claim them, and anything left is shown as a mapped message.
     */
    private fun handleExtendLoginError(commonError: CommonError) {
        val error = commonError.throwable
        val signUpDataHolder = AuthLib.signUpDataHolder

        // The context must resolve to a FragmentActivity, or the !! throws before any handling.
        val authErrorHandler =
            AuthErrorHandler(context.asFragmentActivity()!!) { handleAuthResult(it) }

        if (error is AuthException.NeedValidationException) {
            // The fourth callback clears finishOnExit, so leaving the screen during validation
            // does not finish the router.
            val needValidationHandler = NeedValidationHandler(
                    context.findActivity()!!,
                    signUpDataHolder.metaInfo,
                    { view.showError(it.text) },
                    { finishOnExit = false },
                    view.viewDelegate
                )
            needValidationHandler.processValidationAnswer(
                error.authAnswer,
                error.authState,
                disposables
            )
        } else if (!authErrorHandler.handleAuthError(
                error,
                signUpDataHolder.metaInfo,
                { result ->
                    AuthLib.notifyCallbacks { it.onAuth(result) }
                    router.finish()
                },
                { })
        ) {
            // Reached when handleAuthError returns false, meaning it did not take the error.
            val throwable = commonError.throwable
            commonError.handle { view.showError(ErrorMessageMapper.toErrorMessage(context, throwable).text) }
        } else {
            // AuthErrorHandler took the error, so the common error is dismissed without showing
            // anything.
            commonError.dismiss()
        }
    }
}
