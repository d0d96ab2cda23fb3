package com.vk.auth.existingprofile

import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.commonerror.helper.CommonErrorHelper
import com.vk.auth.common.AuthStrings
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.RestoreReason
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.auth.uierrors.AuthUiError
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.states.VkAuthState

/**
 * Presenter for signing into an account that already exists for the entered login; an empty
 * password switches sign-in to phone auth when that is allowed.
 */
internal open class ExistingProfilePresenter(data: VkExistingProfileScreenData) : BasePasswordAuthPresenter<ExistingProfileView>() {

    private val forgotPasswordAvailable = data.getForgotPasswordAvailable()
    private val login = data.getLogin()
    private val profileInfo = data.getProfileInfo()
    private val phoneAuthAllowed = data.getPhoneAuthAllowed()
    private var password = ""

    /**
     * The lock is on only while forgot-password is available and nothing has been typed.
     */
    fun setPassword(value: String) {
        this.password = value
        getView()?.clearError()
        getView()?.setLocked(forgotPasswordAvailable && password.isEmpty())
    }

    open fun forgotPassword() {
        getRouter().restore(RestoreReason.ForgetPassword(login, getScreenData().getSid()))
    }

    override fun getStatScreen(): AuthStatSender.Screen = AuthStatSender.Screen.EXISTING_PROFILE

    /**
     * Password auth is not run from this screen; reaching it only shows the existing-profile
     * error.
     */
    override fun runPasswordAuth() {
        getView()?.showError(getString(AuthStrings.existingProfileError))
    }

    override fun attachView(view: ExistingProfileView) {
        super.attachView(view)
        // A password carried in the screen data pre-fills the field before the credentials are
        // shown.
        getScreenData().getPassword()?.let { setPassword(it) }
        getView()?.fillCredentials(login, password)
        getView()?.clearError()
        getView()?.setLocked(forgotPasswordAvailable && password.isEmpty())
    }

    fun signIn() {
        RegistrationFunnel.trackOpenAccount()
        val sid = getScreenData().getSid()
        val authState: VkAuthState
        val source: SilentAuthSource
        // Uses isBlank, so a whitespace-only password also goes by phone when phone auth is
        // allowed; otherwise even an empty password is sent as a password login.
        if (this.password.isBlank() && this.phoneAuthAllowed) {
            authState = VkAuthState.byPhone(sid, this.login, true)
            source = SilentAuthSource.BY_PHONE
        } else {
            authState = VkAuthState.byPassword(this.login, this.password, sid)
            source = SilentAuthSource.BY_LOGIN
        }
        // The auth source in the meta info is overwritten to match the chosen branch, so stats
        // tell phone and login attempts apart.
        authenticate(
            authState,
            BasePasswordPresenterAuthObserver(),
            getScreenData().getAuthMetaInfo().copy(authSource = source),
            CommonErrorHelper(showError = fun(error: AuthUiError.Message) {
                getView()?.showError(error.text)
            })
        )
    }

    fun recoverAccess() {
        RegistrationFunnel.trackNoUserAccountTap()
        // The sid is stored in the account manager before recovery so the recovery flow can pick
        // it up; a null sid leaves it unchanged.
        getScreenData().getSid()?.let { getAccountManager().setSid(it) }
        recoverRouter.recover(this.profileInfo, this.login, recoveryStatScreen())
    }

}
