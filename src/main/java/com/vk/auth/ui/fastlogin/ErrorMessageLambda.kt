/*
 * Holds a throwable; calling it maps that throwable to a message with the presenter's context and
 * shows it through the view's showError.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.utils.ErrorMessageMapper

internal class ErrorMessageLambda(
    private val presenter: VkFastLoginPresenter,
    private val error: Throwable,
) : Function0<Unit> {

    override fun invoke() {
        presenter.view.showError(ErrorMessageMapper.toErrorMessage(presenter.context, error))
    }

}
