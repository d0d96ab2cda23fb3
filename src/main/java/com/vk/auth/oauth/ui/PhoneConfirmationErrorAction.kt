/*
 * Wraps a caught error as a no-argument callback that passes it to the presenter's handleError
 * when invoked.
 */
package com.vk.auth.oauth.ui

private class PhoneConfirmationErrorAction(
    private val presenter: PhoneConfirmationPresenter,
    private val error: Throwable
) : Function0<Unit> {

    override fun invoke() = presenter.handleError(error)
}
