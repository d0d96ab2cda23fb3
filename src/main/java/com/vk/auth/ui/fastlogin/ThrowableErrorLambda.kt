package com.vk.auth.ui.fastlogin

import com.vk.auth.utils.ErrorMessageMapper

/**
 * Builds the error message when invoked, so the presenter context in use then is applied.
 */
internal class ThrowableErrorLambda(
    private val presenter: VkFastLoginPresenter,
    private val it: Throwable,
) : Function0<Unit> {

    override fun invoke() {
        presenter.view.showError(ErrorMessageMapper.toErrorMessage(presenter.context, it))
    }

}
