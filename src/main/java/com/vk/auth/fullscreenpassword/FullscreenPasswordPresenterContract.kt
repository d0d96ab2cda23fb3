/*
 * Lists the actions the password fragment forwards to its presenter, plus the canContinue check it
 * uses when unlocking input.
 */
package com.vk.auth.fullscreenpassword

import com.vk.auth.base.AuthPresenter

internal interface FullscreenPasswordPresenterContract : AuthPresenter<FullscreenPasswordView> {

    fun onPasswordChanged(value: String)

    fun onVerifyByPhoneClick()

    fun onForgetPasswordClick()

    fun onContinueClick()

    fun canContinue(): Boolean

}
