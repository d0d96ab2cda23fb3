/*
 * Lists the calls the presenter makes to update the password screen: login subtitle, password
 * text, locks, error and back navigation.
 */
package com.vk.auth.fullscreenpassword

import com.vk.auth.base.AuthView

interface FullscreenPasswordView : AuthView {

    fun setPassword(password: String)

    fun showLogin(publicLogin: String, isLoginPhone: Boolean)

    fun setButtonLocked(locked: Boolean)

    fun showForgetPassword()

    fun showError()

    fun hideError()

    fun goBack()

}
