/*
 * Function object that forwards any given error to the presenter's error display.
 */
package com.vk.auth.validation.internal

internal class ShowPhoneErrorReference(private val presenter: PhoneValidationPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.showValidatePhoneError(error)
    }
}
