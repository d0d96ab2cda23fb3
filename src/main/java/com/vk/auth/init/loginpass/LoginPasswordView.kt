/*
 * View contract for the login-password screen, adding OAuth listing, credential confirmation,
 * no-credentials and login-error states to LoginAuthView.
 */
package com.vk.auth.init.loginpass

import com.vk.auth.base.LoginAuthView
import com.vk.auth.oauth.VkOAuthService

interface LoginPasswordView : LoginAuthView {
    fun showNoCredentials()
    override fun setProgressVisible(isVisible: Boolean)
    fun showOAuthServices(oAuthServices: List<VkOAuthService>)
    fun showCredentialsConfirm(onConfirmAction: () -> Unit, onDenyOrCancelAction: () -> Unit)
    fun showLoginError()
}
