/*
 * Chooses which error text the presenter's view shows for a failed login, based on the type of the
 * stored Throwable.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.api.external.exceptions.VKWebAuthException
import com.vk.auth.client.Strings
import com.vk.superapp.api.exceptions.AuthException

private class ShowLoginErrorAction(
    private val presenter: VkAskPasswordPresenter,
    private val error: Throwable
) : () -> Unit {

    override fun invoke() {
        // Only bad credentials get the wrong-password text: an IncorrectLoginDataException, or a
        // VKWebAuthException reporting invalid credentials; any other Throwable, such as a
        // timeout, shows the network error text.
        if (error is AuthException.IncorrectLoginDataException || (error is VKWebAuthException && error.isInvalidCredentials())) {
            presenter.view.showError(presenter.context.getString(Strings.ask_password_wrong_pass))
        } else {
            presenter.view.showError(presenter.context.getString(Strings.auth_load_network_error))
        }
    }

}
