/*
 * Callback that, when invoked, passes its stored common error to the presenter's
 * handleCommonError.
 */
package com.vk.auth.init.login

import com.vk.auth.commonerror.error.common.CommonError

internal class ShowLoginErrorAction(
    private val presenter: EnterLoginPresenter,
    private val commonError: CommonError
) : Function0<Unit> {
    override fun invoke() {
        presenter.handleCommonError(commonError)
    }
}
