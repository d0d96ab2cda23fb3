package com.vk.auth.init.loginpass

import android.app.Activity
import android.content.Intent
import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.commonerror.helper.CommonErrorHelper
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

/**
 * Login/password screen; a null credentialsLoader disables saved-credential lookup and its result
 * handling.
 */
open class EnterLoginPasswordPresenter(
    private val credentialsLoader: CredentialsManager.CredentialsLoader?,
) : BasePasswordAuthPresenter<LoginPasswordView>() {
    private var login: String = ""
    private var password: String = ""
    private var credentialsLoaderAttached = false
    /**
     * Shows the stored credentials in the fields, then submits them; a missing password is sent as
     * an empty string.
     */
    private fun loginWithCredentials(credentials: VkAuthCredentials) {
        RegistrationFunnel.trackSmartLockUseAgreed()

        //credentials found
        getLoginView()?.fillCredentials(credentials.username, credentials.password)
        submit(
            VkAuthState.auth(credentials.username, credentials.password.orEmpty(), null),
            authMetaInfo = VkAuthMetaInfo(authSource = SilentAuthSource.BY_LOGIN)
        )
    }

    /**
     * The view may throw while building the confirmation; the error is logged so credential
     * loading never crashes the screen.
     */
    private fun askUserForCredentials(credentials: VkAuthCredentials) {
        try {
            getLoginView()?.showCredentialsConfirm(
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

    private fun updateSubmitButton(fillCredentials: Boolean) {
        if (fillCredentials) {
            getLoginView()?.fillCredentials(login, password)
        }
        // Submit stays locked until both fields contain non-whitespace text.
        getLoginView()?.setLocked(login.isBlank() || password.isBlank())
    }

    fun loginWithOAuth(service: VkOAuthService) {
        AuthLibBridge.oAuthManager.startOAuth(service, getValidationActivityClass(), null)
    }

    /**
     * Field edits only relock the button; refilling the view here would overwrite what the user is
     * typing.
     */
    fun setLogin(login: String) {
        this.login = login
        updateSubmitButton(false)
    }

    fun setPassword(password: String) {
        this.password = password
        updateSubmitButton(false)
    }

    override fun getScreen(): AuthStatSender.Screen =
        AuthStatSender.Screen.LOGIN_PASSWORD

    fun onLoginButtonClick() {
        // Service-unavailable errors show the login error instead of the default handling.
        submit(VkAuthState.auth(login, password, null), BasePasswordPresenterAuthObserver(), commonErrorHelper = CommonErrorHelper(
            serviceUnavailableHandler = {
                getLoginView()?.showLoginError()
            }
        ))
        statSender.onElementClick(getScreen(), AuthStatSender.Status.LOGIN, AuthStatSender.Element.LOGIN_BUTTON)
    }

    open fun onForgotPasswordClick() {
        navigator.openRestore(RestoreReason.ForgetPassword(login, null))
        statSender.onElementClick(getScreen(), AuthStatSender.Status.LOGIN, AuthStatSender.Element.FORGOT_PASSWORD_BUTTON)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // The request code is consumed here even when no credentials are extracted, so the base
        // class never sees it.
        if (requestCode == CREDENTIALS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // If extraction returns null, nothing happens and no cancel is tracked.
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

    override fun attachView(view: LoginPasswordView) {
        super.attachView(view)
        // Restores the stored login and password into a freshly attached view.
        updateSubmitButton(true)
        // Registration happens once per presenter, so reattaching a view does not register the
        // loader again.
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
        // Progress is shown on every attach; it stays visible until hideLoading is called.
        showLoading()
    }

    fun showLoading() {
        getLoginView()?.setProgressVisible(true)
    }

    fun hideLoading() {
        getLoginView()?.setProgressVisible(false)
    }

    private fun handleCredentialsLoadError() {
        // The no-credentials state appears only when no OAuth sign-in alternatives are offered.
        if (AuthLibBridge.oAuthManager.handleByService.isEmpty()) {
            getLoginView()?.showNoCredentials()
        }
    }

    override fun runPasswordAuth() {
        getLoginView()?.showLoginError()
    }

    companion object {
        /**
         * Must not collide with other activity request codes handled by the base presenter.
         */
        private const val CREDENTIALS_REQUEST_CODE = 16843
    }
}
