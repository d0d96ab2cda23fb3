/*
 * Screen operations the presenter calls, plus the error view delegate it reads lazily through
 * ErrorViewDelegateProvider.
 */
package com.vk.auth.ui.checkaccess

import com.vk.auth.commonerror.ErrorViewDelegateProvider
import com.vk.auth.commonerror.error.common.CommonError

interface PasswordCheckView : ErrorViewDelegateProvider {
    fun showProgress()
    fun hideProgress()
    fun onPasswordAccepted()
    fun showPasswordScreen()
    fun showUserInfo(userName: String, maskedPhone: String, userAvatarLink: String?)
    /**
     * code is null when the error does not come from a VK API call.
     */
    fun showError(code: Int?, commonError: CommonError)
    fun showErrorMessage(text: String)
}
