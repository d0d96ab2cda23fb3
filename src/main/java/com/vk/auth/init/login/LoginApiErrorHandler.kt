/*
 * Callback that turns a failed login request into view feedback: the login error when h() returns
 * 104, otherwise the text from i().
 */
package com.vk.auth.init.login

import com.vk.api.sdk.exceptions.VKApiExecutionException

internal class LoginApiErrorHandler(
    private val error: Throwable,
    private val presenter: EnterLoginPresenter
) : Function0<Unit> {
    override fun invoke() {
        val vkApiExecutionException = error as? VKApiExecutionException
        // Only API exceptions reach either branch, so any other throwable shows nothing on the
        // view.
        if (vkApiExecutionException != null && vkApiExecutionException.h() == 104) {
            presenter.view?.showLoginError()
        } else if (vkApiExecutionException != null) {
            presenter.view?.showMessage(vkApiExecutionException.i())
        }
    }
}
