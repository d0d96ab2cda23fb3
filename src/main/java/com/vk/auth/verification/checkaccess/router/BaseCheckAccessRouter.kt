package com.vk.auth.verification.checkaccess.router

import android.content.Context
import com.vk.auth.main.AuthLib
import com.vk.auth.main.RestoreReason
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.validation.VkPassportRouterInfo

/**
 * Where the access check of the password screen (PasswordCheckPresenter) goes next: to the SMS
 * code check, which each router starts its own way ([startCheckAccess]), to the passport, or to
 * access restore.
 */
abstract class BaseCheckAccessRouter(protected val context: Context) {

    /**
     * Starts the code check for [satToken]; [isFullscreen] opens it as a full screen instead of
     * a sheet, and [phoneMask] is the masked phone the code goes to.
     */
    abstract fun startCheckAccess(satToken: String?, isFullscreen: Boolean, phoneMask: String)

    /**
     * The server chose the SMS code flow: the code check starts, full screen when the confirm
     * step is skipped.
     */
    fun openSmsCode(satToken: String?, needSkipConfirm: Boolean, maskedSid: String) {
        startCheckAccess(satToken, needSkipConfirm, maskedSid)
    }

    /**
     * Opens the passport with the token of [info].
     */
    fun openPassport(info: VkPassportRouterInfo) {
        VkClientAuthLib.openPassport(context, info.token)
    }

    /**
     * Opens access restore for [reason] through the router of the running auth flow.
     */
    fun restoreAccess(reason: RestoreReason) {
        AuthLib.signUpRouter.openRestore(reason)
    }
}
