/*
 * Drives the login-and-password screen: it keeps the typed login and password, locks submit until
 * both are non-blank, and starts password authentication through AuthHelper. On attach it
 * registers once with an optional credentials loader, which either offers credentials for the user
 * to confirm or returns them through onActivityResult under its own request code for immediate
 * login. A refused or failed credential load shows the no-credentials state only when no OAuth
 * service is available. View calls are null-safe, so updates made before attachView are dropped
 * until updateSubmitButton(true) refills the fields on attach.
 */
package com.vk.auth.init.loginpass

import android.app.Activity
import android.content.Intent
import com.vk.auth.AuthHelper
import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.credentials.CredentialsManager
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.RestoreReason
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.oauth.VkOAuthService
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.utils.VKCLogger

open class EnterLoginPasswordPresenter(
    private val credentialsLoader: CredentialsManager.CredentialsLoader?,
) : BasePasswordAuthPresenter<LoginPasswordView>() {
    /**
     * Both start empty, so the submit button starts locked until setLogin and setPassword supply
     * non-blank values.
     */
    private var login: String = ""
    private var password: String = ""
    /**
     * Keeps the loader from being registered again when a view is re-attached to the same
     * presenter.
     */
    private var credentialsLoaderAttached = false
    /**
     * Fills the form with the loaded credentials and authenticates with them at once as a by-login
     * silent source; a null password is sent as an empty string.
     */
    private fun loginWithCredentials(credentials: VkAuthCredentials) {
        RegistrationFunnel.trackSmartLockUseAgreed()

        //credentials found
        view?.fillCredentials(credentials.username, credentials.password)
        val authMetaInfo = VkAuthMetaInfo(authSource = SilentAuthSource.BY_LOGIN)
        AuthHelper.authenticateWithState(
            appContext,
            VkAuthState.auth(credentials.username, credentials.password.orEmpty(), null),
            authMetaInfo
        ).subscribeAuthResult(BasePasswordPresenterAuthObserver(), authMetaInfo)
    }

    /**
     * Confirming logs in with the credentials, while refusing records the cancel and falls back to
     * handleCredentialsLoadError. A throw while showing the dialog is logged and swallowed,
     * leaving the form unchanged.
     */
    private fun askUserForCredentials(credentials: VkAuthCredentials) {
        try {
            view?.showCredentialsConfirm(
                onConfirmAction = {
                    loginWithCredentials(credentials)
                },
                onDenyOrCancelAction = {
                    RegistrationFunnel.trackSmartLockUseCanceled()
                    handleCredentialsLoadError()
                }
            )
        } catch (error: Throwable) {
            VKCLogger.logError(error)
        }
    }

    /**
     * Locks submit while either value is blank, e.g. login "a" with password "  " stays locked;
     * with fillCredentials the stored values are also written into the view fields.
     */
    private fun updateSubmitButton(fillCredentials: Boolean) {
        if (fillCredentials) {
            view?.fillCredentials(login, password)
        }
        view?.setLocked(login.isBlank() || password.isBlank())
    }

    fun loginWithOAuth(service: VkOAuthService) {
        AuthLibBridge.oAuthManager.startAuthIfNeeded(service, appContext, null)
    }

    fun setLogin(login: String) {
        this.login = login
        updateSubmitButton(false)
    }

    fun setPassword(password: String) {
        this.password = password
        updateSubmitButton(false)
    }

    override val statScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.LOGIN_PASSWORD

    fun onLoginButtonClick() {
        // Rejected login data show the login error instead of the default handling.
        val authMetaInfo = signUpDataHolder.metaInfo
        AuthHelper.authenticateWithState(appContext, VkAuthState.auth(login, password, null), authMetaInfo)
            .subscribeAuthResult(BasePasswordPresenterAuthObserver(), authMetaInfo)
        statSender?.onElementClick(statScreen, AuthStatSender.Status.LOGIN, AuthStatSender.Element.LOGIN_BUTTON)
    }

    open fun onForgotPasswordClick() {
        // Opens the restore flow with the login as currently typed, which may be blank.
        authRouter.openRestore(RestoreReason.ForgetPassword(login, null))
        statSender?.onElementClick(statScreen, AuthStatSender.Status.LOGIN, AuthStatSender.Element.FORGOT_PASSWORD_BUTTON)
    }

    /**
     * Consumes only CREDENTIALS_REQUEST_CODE: an OK result with data goes to the loader, and a
     * null extraction does nothing, while any other result counts as a cancel. Other codes go to
     * the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == CREDENTIALS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                credentialsLoader?.extractCredentials(data)?.let {
                    loginWithCredentials(it)
                }
            } else {
                RegistrationFunnel.trackSmartLockUseCanceled()
                handleCredentialsLoadError()
            }
            return true
        }
        return super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Refills fields and lock state from stored values, registers the loader once, lists the OAuth
     * services, then leaves progress visible until hideLoading is called.
     */
    override fun attachView(view: LoginPasswordView) {
        super.attachView(view)
        updateSubmitButton(true)
        if (!credentialsLoaderAttached) {
            credentialsLoader?.register(
                CREDENTIALS_REQUEST_CODE,
                this::askUserForCredentials,
                { error ->
                    VKCLogger.logError(error)
                    handleCredentialsLoadError()
                }
            )
            credentialsLoaderAttached = true
        }
        view.showOAuthServices(AuthLibBridge.oAuthManager.handleByService.toList())
        showLoading()
    }

    fun showLoading() {
        view?.setProgressVisible(true)
    }

    fun hideLoading() {
        view?.setProgressVisible(false)
    }

    /**
     * With at least one OAuth service offered, nothing changes here and the no-credentials state
     * stays hidden.
     */
    private fun handleCredentialsLoadError() {
        if (AuthLibBridge.oAuthManager.handleByService.isEmpty()) {
            view?.showNoCredentials()
        }
    }

    /**
     * Password auth requests from the base class are answered by showing the login error on this
     * screen.
     */
    override fun runPasswordAuth() {
        view?.showLoginError()
    }

    companion object {
        /**
         * Shared by register and onActivityResult so the loader's result can be recognised.
         */
        private const val CREDENTIALS_REQUEST_CODE = 16843
    }
}
