/*
 * Forwards the stored error reason to the given AuthListener's onPhoneValidationError when
 * invoked.
 */
package com.vk.auth.validation

import com.vk.auth.main.AuthListener

internal class PhoneErrorAction(
    val reason: VkPhoneValidationErrorReason
) : (AuthListener) -> Unit {

    override fun invoke(listener: AuthListener) {
        listener.onPhoneValidationError(reason)
    }

}
