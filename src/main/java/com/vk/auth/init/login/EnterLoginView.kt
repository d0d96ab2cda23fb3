/*
 * Declares what the login presenter asks of its screen: login text and button state, OAuth
 * buttons, empty state, error messages and a saved-credentials prompt.
 */
package com.vk.auth.init.login

import com.vk.auth.base.AuthView
import com.vk.auth.oauth.VkOAuthService

internal interface EnterLoginView : AuthView {
    fun refreshLoginButton()
    fun setLogin(login: String)

    fun showOAuthServices(services: List<VkOAuthService>)
    fun showEmptyState()
    fun showLoginRequired()
    fun showLoginError()
    fun showRetryError()

    fun showCredentialsConfirm(onConfirmAction: () -> Unit, onDenyOrCancelAction: () -> Unit)
}
