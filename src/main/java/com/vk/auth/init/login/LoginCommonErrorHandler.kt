/*
 * Callback that picks between the view's retry error and the presenter's validation handling after
 * a failed login.
 */
package com.vk.auth.init.login

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.commonerror.error.common.CommonError

internal class LoginCommonErrorHandler(
    private val error: Throwable,
    private val presenter: EnterLoginPresenter,
    private val commonError: CommonError
) : Function0<Unit> {
    override fun invoke() {
        val vkApiExecutionException = error as? VKApiExecutionException
        // Only an API exception whose h() is 1000 shows the retry error; every other throwable,
        // including non-API ones, goes to handleValidateError with commonError.
        if (vkApiExecutionException != null && vkApiExecutionException.h() == 1000) {
            presenter.view?.showRetryError()
        } else {
            presenter.handleValidateError(commonError)
        }
    }
}
