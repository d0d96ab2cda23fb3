/*
 * Holds the password step's logic: it keeps the typed password, refreshes the error and button
 * state on each edit, and answers the fragment's clicks. Continue builds a login state from the
 * data's login, the password and the sid, then authenticates. Failures reach runPasswordAuth,
 * which shows the error. Verify-by-phone validates the phone and then routes to phone or login
 * verification, while forget-password opens restore. With null data, attachView sends the view
 * back, verify-by-phone does nothing and continue uses an empty login.
 */
package com.vk.auth.fullscreenpassword

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.AuthHelper
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.init.login.LoginValidationRouter
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.RestoreReason
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.auth.utils.isSubcode1192Error
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.states.VkAuthState

internal open class FullscreenPasswordPresenter(private val data: FullscreenPasswordData?) : BasePasswordAuthPresenter<FullscreenPasswordView>(), FullscreenPasswordPresenterContract {

    private val loginHelper = LoginValidationRouter(appContext, authModel, signUpRouter)

    private var password = ""

    /**
     * Open so subclasses can supply the password some other way. canContinue, updateState and
     * onContinueClick all read this property rather than the field.
     */
    open val enteredPassword: String
        get() = password

    override fun onPasswordChanged(value: String) {
        password = value
        updateState()
    }

    override fun onVerifyByPhoneClick() {
        if (data == null) return
        RegistrationFunnel.trackSelectAuthByPhone()
        // The login is passed as the phone only when it is a phone number. Otherwise validation
        // goes by the sid alone.
        val phone = if (data.loginPhone) data.login else null
        ValidatePhoneHelper
            .validatePhone(
                ValidatePhoneHelper.ValidationInfo(data.sid, phone = phone, allowPush = true, allowEmail = true),
                ValidatePhoneHelper.ValidationCallback(onValidatePhoneError = { error ->
                    if (error is VKApiExecutionException && error.isSubcode1192Error) {
                        RegistrationFunnel.trackNoAvailableFactors()
                    }
                })
            )
            .withProgress()
            .subscribeWithCommonErrors(
                { result -> onPhoneValidated(data, result) },
                { commonError ->
                    val error = commonError.error
                    // Falls back to the error's own text for errors the common handler does
                    // not take.
                    commonError.handle { view?.showValidationError(ErrorMessageMapper.toErrorMessage(appContext, error)) }
                }
            )
            .disposeOnDestroy()
    }

    private fun onPhoneValidated(data: FullscreenPasswordData, result: VkAuthValidatePhoneResult) {
        // Marks the auth source as by-phone before routing, so the following verification steps
        // see it.
        signUpDataHolder.metaInfo = signUpDataHolder.metaInfo.copy(authSource = SilentAuthSource.BY_PHONE)

        // Phone logins also allow going back to password login. Other logins go to login
        // verification.
        if (data.loginPhone) {
            loginHelper.showPhoneVerification(data.login, result, availableLoginByPassword = true)
        } else {
            loginHelper.showLoginVerification(data.login, result)
        }
    }

    override fun onForgetPasswordClick() {
        authRouter.openRestore(RestoreReason.ForgetPassword(data?.login, data?.sid))
    }

    override val statScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.UNKNOWN

    override fun onContinueClick() {
        val state = VkAuthState.byLogin(data?.login.orEmpty(), enteredPassword, data?.sid)
        val authMetaInfo = signUpDataHolder.metaInfo.copy(authSource = SilentAuthSource.BY_LOGIN)
        // Rejected login data come back to runPasswordAuth through the password observer, which
        // shows the password error.
        AuthHelper.authenticateWithState(appContext, state, authMetaInfo)
            .subscribeAuthResult(createAuthObserver(), authMetaInfo)
    }

    override fun canContinue(): Boolean {
        return enteredPassword.isNotBlank()
    }

    override fun runPasswordAuth() {
        view?.showError()
    }

    override fun attachView(view: FullscreenPasswordView) {
        super.attachView(view)
        if (data != null) {
            view.showLogin(data.login, data.loginPhone)
        } else {
            view.goBack()
        }

        // Only a true flag shows the action. Null data or a false flag leaves the view as it is.
        if (data?.allowVerifyByPhone == true) {
            view.showForgetPassword()
        }

        // Restores a password held in signUpDataHolder. Setting the text fires the fragment's
        // watcher, which updates password here.
        signUpDataHolder.password?.let(view::setPassword)

        updateState()
    }

    protected open fun createAuthObserver() = BasePasswordPresenterAuthObserver()

    /**
     * Any edit clears the error. The button stays locked while the password is blank or
     * whitespace; for example, "  " keeps it locked.
     */
    private fun updateState() {
        view?.hideError()
        view?.setButtonLocked(enteredPassword.isBlank())
    }

}
