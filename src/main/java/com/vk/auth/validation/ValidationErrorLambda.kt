/*
 * Wraps a phone validation error reason in a PhoneErrorAction and passes it to
 * AuthLib.notifyCallbacks.
 */
package com.vk.auth.validation

import com.vk.auth.main.AuthLib

internal object ValidationErrorLambda: (VkPhoneValidationErrorReason) -> Unit {
    override fun invoke(reason: VkPhoneValidationErrorReason) {
        AuthLib.notifyCallbacks(PhoneErrorAction(reason))
    }
}
