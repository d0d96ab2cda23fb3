/*
 * Captures an error and, when invoked, hands it to the presenter's validation error display.
 */
package com.vk.auth.validation.internal

internal class PresenterErrorAction(
    private val presenter: PhoneValidationPresenter,
    private val error: Throwable
) : () -> Unit {

    override fun invoke() {
        presenter.showValidatePhoneError(error)
    }
}
