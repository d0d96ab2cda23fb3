package com.vk.auth.oauth

/**
 * The presenter an OAuth sign-in reports to: the error text to show, or the service signed in with
 * and the code it gave (null when it gave none).
 */
interface VkOAuthServicePresenter {

    fun showError(errorMessage: String)

    fun handleSuccessOAuth(serviceName: String, code: String?)
}
