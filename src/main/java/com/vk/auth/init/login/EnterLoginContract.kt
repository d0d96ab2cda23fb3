/*
 * Declares what the login-entry screen asks of its presenter: set and check the login, OAuth
 * sign-in, passwordless sign-up, the anonymous toggle and auth reset.
 */
package com.vk.auth.init.login

import com.vk.auth.base.AuthPresenter
import com.vk.auth.oauth.VkOAuthService

internal interface EnterLoginContract : AuthPresenter<EnterLoginView> {

    fun checkLogin()
    fun setLogin(login: String)

    fun continueWithoutPassword()

    fun isAnonymousLoginEnabled(): Boolean

    fun resetAuthState()

    fun signInWithOAuth(service: VkOAuthService)
}
