package com.vk.auth.ui.password.askpassword

import com.vk.auth.commonerror.ErrorViewDelegateProvider

/**
 * Screen contract driven by VkAskPasswordPresenter; it also supplies the error delegate for common
 * API errors.
 */
interface AskPasswordView : ErrorViewDelegateProvider {

    fun showUserInfo(fullName: String?, phone: String?, avatar: String?, fromCache: Boolean)

    /**
     * Called when there is no user to show: the name, phone and avatar are hidden.
     */
    fun hideUserInfo()

    fun onPasswordScreenShown()

    fun showLoading()
    fun hideLoading()

    fun showToast(text: String)

    fun showError(text: String)
    fun hideError()

    fun onKeyboardHidden()

}
