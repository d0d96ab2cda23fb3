/*
 * Drives the existing-profile sign-in screen: it keeps the typed password, keeps the view's error
 * and lock state in step with it, and on sign-in builds either a phone or a password auth state
 * before handing it to AuthHelper. attachView pre-fills the password from the screen data and
 * pushes login and password into the view, while the restore actions route elsewhere with the same
 * sid.
 */
package com.vk.auth.existingprofile

import com.vk.auth.AuthHelper
import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.common.AuthStrings
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.RestoreReason
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.states.VkAuthState

internal open class ExistingProfilePresenter(private val data: VkExistingProfileScreenData) : BasePasswordAuthPresenter<ExistingProfileView>() {

    private val forgotPasswordAvailable = data.forgotPasswordAvailable
    private val login = data.login
    private val profileInfo = data.profile
    private val phoneAuthAllowed = data.phoneAuthAllowed
    private var password = ""

    fun setPassword(value: String) {
        this.password = value
        view?.clearError()
        // The view is locked only while forgot-password is available and the password is empty, so
        // a whitespace-only password unlocks it even though signIn treats that password as blank.
        view?.setLocked(forgotPasswordAvailable && password.isEmpty())
    }

    open fun forgotPassword() {
        authRouter.openRestore(RestoreReason.ForgetPassword(login, data.sid))
    }

    override val statScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.EXISTING_PROFILE

    override fun runPasswordAuth() {
        view?.showError(appContext.getString(AuthStrings.existingProfileError))
    }

    override fun attachView(view: ExistingProfileView) {
        super.attachView(view)
        data.password?.let { setPassword(it) }
        view.fillCredentials(login, password)
        view.clearError()
        // Re-applied here because setPassword is skipped when the screen data carries no password.
        view.setLocked(forgotPasswordAvailable && password.isEmpty())
    }

    fun signIn() {
        RegistrationFunnel.trackOpenAccount()
        val sid = data.sid
        val authState: VkAuthState
        val source: SilentAuthSource
        // Example: a password of two spaces with phone auth allowed goes by phone; with phone auth
        // not allowed, even an empty password is sent as a password attempt.
        if (this.password.isBlank() && this.phoneAuthAllowed) {
            authState = VkAuthState.byPhone(sid, this.login, true)
            source = SilentAuthSource.BY_PHONE
        } else {
            authState = VkAuthState.byPassword(this.login, this.password, sid)
            source = SilentAuthSource.BY_LOGIN
        }
        // The meta info is copied so the chosen source travels with this attempt while
        // data.authMetaInfo stays unchanged.
        val authMetaInfo = data.authMetaInfo.copy(authSource = source)
        AuthHelper.authenticateWithState(appContext, authState, authMetaInfo)
            .subscribeAuthResult(BasePasswordPresenterAuthObserver(), authMetaInfo)
    }

    fun recoverAccess() {
        RegistrationFunnel.trackNoUserAccountTap()
        // Access is restored through the phone of the found profile, within the same sign-in.
        authRouter.openRestoreByPhone(this.profileInfo.phone, data.sid)
    }

}
