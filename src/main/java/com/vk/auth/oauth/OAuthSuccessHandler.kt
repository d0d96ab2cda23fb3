/*
 * Forwards an OAuth success, meaning the service name and a possibly null code, to the presenter's
 * handleSuccessOAuth.
 */
package com.vk.auth.oauth

private class OAuthSuccessHandler(
    private val presenter: VkOAuthServicePresenter
) : (String, String?) -> Unit {
    override fun invoke(serviceName: String, code: String?) {
        presenter.handleSuccessOAuth(serviceName, code)
    }
}
