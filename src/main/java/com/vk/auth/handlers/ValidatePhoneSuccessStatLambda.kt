/*
 * Reports phone validation success to the stat sender. The result itself is not read, and a null
 * sender skips reporting.
 */
package com.vk.auth.handlers

import com.vk.auth.main.AuthStatSender
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

internal class ValidatePhoneSuccessStatLambda(
    private val statSender: AuthStatSender?
) : (VkAuthValidatePhoneResult) -> Unit {

    override fun invoke(result: VkAuthValidatePhoneResult) {
        statSender?.onValidatePhoneSuccess()
    }
}
