/*
 * Reports a phone validation error to the stat sender and does nothing when no sender is given.
 */
package com.vk.auth.handlers

import com.vk.auth.main.AuthStatSender

internal class ValidatePhoneErrorStatLambda(
    private val statSender: AuthStatSender?
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        statSender?.onValidatePhoneError(throwable)
    }
}
