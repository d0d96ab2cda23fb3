package com.vk.auth

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.vk.auth.common.AuthStrings
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.existingprofile.BaseExistingProfileFragment
import com.vk.auth.existingprofile.ExistingProfileNeedPasswordFragment
import com.vk.auth.existingprofile.ExistingProfileNoPasswordFragment
import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.auth.fullscreenpassword.FullscreenPasswordFragment
import com.vk.auth.init.loginpass.EnterLoginPasswordFragment
import com.vk.auth.init.welcome.ChooseAuthMethodFragment
import com.vk.auth.main.AuthLib
import com.vk.auth.main.ClientAuthScreens
import com.vk.auth.main.RestoreReason
import com.vk.auth.main.SupportReason
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthRouter
import com.vk.auth.multiaccount.MultiAccountSwitcherFragment
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.MultiAccountData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.screendata.VkEmailRequiredData
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import com.vk.auth.verification.base.CodeState
import com.vk.auth.verification.libverify.LibverifyCheckFragment
import com.vk.auth.vkui.VkAuthBrowserFragment
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.api.models.BanInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The router of the client auth activity: every route of [VkClientAuthRouter] becomes a screen
 * shown in the activity's fragment container. The screens a client builds itself (web sign-in,
 * restore, support, ban) come from [ClientAuthScreens].
 *
 * Routes whose native screen is not part of the library (phone entry, code checks, e-mail entry)
 * continue on the client's web sign-in page ([createPassportScreen]), which runs the whole sign-in
 * and reports its result to the auth listeners.
 */
abstract class BaseAuthRouter(
    private val clientActivity: VkClientAuthActivity,
    fragmentManager: FragmentManager,
    fragmentContainerId: Int
) : AuthScreenRouter(clientActivity, fragmentManager, fragmentContainerId), VkClientAuthRouter, ClientAuthScreens {

    override val activity: FragmentActivity
        get() = requireActivity()

    /** The registration funnel elements the screen that started the activity had tracked. */
    protected val trackFunnelCommonFields: List<RegistrationTrackingElement>
        get() = clientActivity.registrationTrackingElements

    private val disposables = CompositeDisposable()

    /**
     * Drops the sign-ins this router started; the activity calls it when it is destroyed.
     */
    fun release() {
        disposables.clear()
    }

    private fun openWebSignIn() {
        replaceFragment(createPassportScreen(null, null))
    }

    override fun openAskPassword(askPasswordData: VkAskPasswordData) {
        onPasswordRequired(askPasswordData)
    }

    /** The login and password screen, with [login] filled in when given. */
    override fun openEnterLoginPassword(withCloseButton: Boolean, login: String) {
        replaceFragment(
            AuthScreen(EnterLoginPasswordFragment(), "ENTER_LOGIN_PASSWORD", EnterLoginPasswordFragment.createArgs(login))
        )
    }

    override fun openInitialScreen() {
        openRootScreen(true)
    }

    /**
     * The welcome screen, where the user picks how to sign in; as the root screen it drops every
     * screen shown before it and is kept off the back stack, so going back from it closes the
     * activity.
     */
    override fun openRootScreen(isRoot: Boolean) {
        replaceFragment(
            AuthScreen(ChooseAuthMethodFragment(), "CHOOSE_METHOD", addToBackStack = !isRoot).setClearBackStack(isRoot)
        )
    }

    override fun openRestore(restoreReason: RestoreReason) {
        replaceFragment(createRestoreScreen(restoreReason))
    }

    override fun openSupport(supportReason: SupportReason) {
        replaceFragment(createSupportScreen(supportReason))
    }

    override fun openPhoneValidation(
        phone: String?,
        phoneMask: String?,
        validationSid: String?,
        isAuth: Boolean,
        initialCodeState: CodeState,
        isFromDialog: Boolean,
    ) {
        openWebSignIn()
    }

    /**
     * Signs in with [authState] (the answer of a finished validation); the result goes to the auth
     * listeners, a failure is shown as a sign-in error.
     */
    override fun openAuthState(authState: VkAuthState, validationSid: String?) {
        val context = requireActivity()
        disposables.add(
            AuthHelper.authenticateWithState(context, authState, AuthLib.signUpDataHolder.metaInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { authResult -> AuthLib.notifyCallbacks { it.onAuth(authResult) } },
                    { Toast.makeText(context, AuthStrings.vkAuthError, Toast.LENGTH_LONG).show() }
                )
        )
    }

    /** The page the server redirected the sign-in to. */
    override fun openAuthRedirect(authState: VkAuthState, redirectUrl: String) {
        replaceFragment(AuthScreen(VkAuthBrowserFragment(), "AUTH_REDIRECT", VkBrowserFragment.create(redirectUrl)))
    }

    override fun openCodeVerification(sid: String?, isAuth: Boolean) {
        openWebSignIn()
    }

    override fun openBaseCheck(
        authState: VkAuthState,
        phoneMask: String,
        validationSid: String,
        initialCodeState: CodeState,
        useLoginInRestore: Boolean,
        deviceName: String
    ) {
        openWebSignIn()
    }

    override fun openBaseCheck(
        authState: VkAuthState,
        phoneMask: String,
        validationSid: String,
        allowSkip: Boolean,
        codeState: CodeState,
        validationType: String?,
    ) {
        openWebSignIn()
    }

    override fun openLibverify(data: LibverifyScreenData.Auth) {
        openLibverifyConfirmNumber(data)
    }

    override fun openLibverifyConfirmNumber(data: LibverifyScreenData) {
        replaceFragment(
            AuthScreen(LibverifyCheckFragment(), "LIBVERIFY", LibverifyCheckFragment.buildArguments(requireActivity(), data))
        )
    }

    /** The switcher reads the signed-in users itself. */
    override fun openMultiAccount(multiAccountData: MultiAccountData) {
        replaceFragment(AuthScreen(MultiAccountSwitcherFragment(), "MULTI_ACCOUNT"))
    }

    override fun finishWithCredentials(accessToken: String, authCredentials: VkAuthCredentials?) {
        replaceFragment(createPassportScreen(accessToken, authCredentials))
    }

    override fun showErrorCode(code: Int) {
        val context = requireActivity()
        Toast.makeText(context, "${context.getString(AuthStrings.vkAuthError)} ($code)", Toast.LENGTH_LONG).show()
    }

    /** Restoring through the phone goes to the restore page of the validation session [sid]. */
    override fun openRestoreByPhone(phoneMask: String, sid: String) {
        openRestore(RestoreReason.ForgetPassword(null, sid))
    }

    override fun openEmailRequired(emailRequiredData: VkEmailRequiredData) {
        openWebSignIn()
    }

    override fun openBanInfo(banInfo: BanInfo) {
        replaceFragment(createBannedScreen(banInfo))
    }

    override fun openFullscreenPassword(data: FullscreenPasswordData) {
        replaceFragment(AuthScreen(FullscreenPasswordFragment(), "FULLSCREEN_PASSWORD", FullscreenPasswordFragment.createArgs(data)))
    }

    override fun openPhoneEntry() {
        showEnterPhoneScreen(null, null, null, AuthLib.signUpDataHolder.metaInfo)
    }

    override fun openVerificationScreen(data: VerificationScreenData) {
        openWebSignIn()
    }

    /** A validation that can go through the libverify check does; any other opens its code check. */
    override fun openValidatePhone(routerInfo: VkValidatePhoneRouterInfo) {
        val libverifyScreenData = routerInfo.libverifyScreenData
        if (libverifyScreenData != null) {
            openLibverifyConfirmNumber(libverifyScreenData)
        } else {
            openVerificationScreen(routerInfo.verificationScreenData)
        }
    }

    override fun createAuthScreen(
        sid: String?,
        preFillCountry: Country?,
        preFillPhoneWithoutCode: String?,
        authMetaInfo: VkAuthMetaInfo?
    ): AuthScreen = createPassportScreen(null, null)

    open fun showEnterPhoneScreen(
        sid: String?,
        preFillCountry: Country?,
        preFillPhoneWithoutCode: String?,
        authMetaInfo: VkAuthMetaInfo?
    ) {
        replaceFragment(createAuthScreen(sid, preFillCountry, preFillPhoneWithoutCode, authMetaInfo))
    }

    /** A profile that needs its password asks for it; any other signs in from its screen. */
    override fun onExistingProfileFound(data: VkExistingProfileScreenData) {
        val screen = if (data.askPassword) ExistingProfileNeedPasswordFragment() else ExistingProfileNoPasswordFragment()
        replaceFragment(AuthScreen(screen, "EXISTING_PROFILE", BaseExistingProfileFragment.buildArgs(data)))
    }

    /** The base router has no flow of its own to take an auth request to. */
    override fun handleAuthRequest(askPassword: Boolean, sid: String): Boolean = false
}
