/*
 * Calls onPhoneValidationCompleted on the given AuthListener with the stored phone wrapped in a
 * PhoneResult.
 */
package com.vk.auth.validation

import com.vk.auth.main.AuthListener

private class PhoneCompletedAction(
    val phone: String
) : (AuthListener) -> Unit {

    override fun invoke(listener: AuthListener) {
        listener.onPhoneValidationCompleted(
            ValidationResult.PhoneResult(phone = phone)
        )
    }
}
