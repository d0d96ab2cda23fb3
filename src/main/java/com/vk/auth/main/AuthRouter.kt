/*
 * Declares the navigation contract that an implementation fulfils on top of a FragmentActivity.
 * Most methods open a screen and receive its inputs, such as auth state, validation sids, phone
 * masks and initial code states. Others end the flow with an access token, show an error code, or
 * switch to a root screen.
 */
package com.vk.auth.main

import androidx.fragment.app.FragmentActivity
import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.MultiAccountData
import com.vk.auth.screendata.VkEmailRequiredData
import com.vk.auth.verification.base.CodeState
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.BanInfo

interface AuthRouter {
    val activity: FragmentActivity

    /**
     * The login defaults to an empty string, so callers may omit it.
     */
    fun openEnterLoginPassword(withCloseButton: Boolean, login: String = "")
    fun openInitialScreen()

    fun openRestore(restoreReason: RestoreReason)
    fun openSupport(supportReason: SupportReason)
    /**
     * Phone, mask and sid are nullable here. openBaseCheck requires them as non-null values.
     */
    fun openPhoneValidation(
        phone: String?,
        phoneMask: String?,
        validationSid: String?,
        isAuth: Boolean,
        initialCodeState: CodeState,
        isFromDialog: Boolean,
    )
    fun openAuthState(authState: VkAuthState, validationSid: String?)
    fun openAuthRedirect(authState: VkAuthState, redirectUrl: String)
    fun openCodeVerification(sid: String?, isAuth: Boolean)
    /**
     * Every argument except deviceName is required. deviceName defaults to an empty string.
     */
    fun openBaseCheck(
        authState: VkAuthState,
        phoneMask: String,
        validationSid: String,
        initialCodeState: CodeState,
        useLoginInRestore: Boolean,
        deviceName: String = ""
    )
    fun openLibverify(data: LibverifyScreenData.Auth)
    fun openMultiAccount(multiAccountData: MultiAccountData)
    /**
     * authCredentials is nullable, so implementations must handle finishing with only an access
     * token.
     */
    fun finishWithCredentials(accessToken: String, authCredentials: VkAuthCredentials?)
    fun showErrorCode(code: Int)
    fun openRestoreByPhone(phoneMask: String, sid: String)
    fun openEmailRequired(emailRequiredData: VkEmailRequiredData)
    fun openBanInfo(banInfo: BanInfo)
    fun openFullscreenPassword(data: FullscreenPasswordData)

    fun openRootScreen(isRoot: Boolean)
}
