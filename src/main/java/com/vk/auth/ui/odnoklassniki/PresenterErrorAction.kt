/*
 * When invoked, maps the stored error to a message with the presenter's context and shows it on
 * its view.
 */
package com.vk.auth.ui.odnoklassniki

import com.vk.auth.utils.ErrorMessageMapper

internal class PresenterErrorAction(
    private val presenter: OdnoklassnikiToVkcPresenter,
    private val error: Throwable
) : () -> Unit {

    override fun invoke() {
        presenter.view.showError(ErrorMessageMapper.toErrorMessage(presenter.context, error))
    }
}
