/*
 * Adapts a String handler to the presenter: each invocation passes the message to showError.
 */
package com.vk.auth.oauth

private class OAuthErrorHandler(
    private val presenter: VkOAuthServicePresenter
) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        presenter.showError(errorMessage)
    }
}
