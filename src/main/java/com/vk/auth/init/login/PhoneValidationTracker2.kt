/*
 * Function object used as the phone validation callback; it records the sid of each validation
 * result in the registration funnel tracker.
 */
package com.vk.auth.init.login

import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

internal object PhoneValidationTracker2 : (VkAuthValidatePhoneResult) -> Unit {
    override fun invoke(checkPhone: VkAuthValidatePhoneResult) {
        RegistrationFunnelsTracker.updateSid(
            checkPhone.sid
        )
    }
}
