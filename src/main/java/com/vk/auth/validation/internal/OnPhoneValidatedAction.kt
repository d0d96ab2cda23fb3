/*
 * Turns a successful phone validation result into navigation to the SMS code entry step through
 * the presenter's router.
 */
package com.vk.auth.validation.internal

import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.validation.VkValidateRouterInfo
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

internal class OnPhoneValidatedAction(
    private val presenter: PhoneValidationPresenter,
    private val isAuth: Boolean,
    private val notifyUser: Boolean,
    private val phoneMask: String
) : (VkAuthValidatePhoneResult) -> Unit {

    /**
     * The sid and the full result come from the response, while isAuth, notifyUser (passed as
     * isFromDialog) and phoneMask are fixed at construction.
     */
    override fun invoke(result: VkAuthValidatePhoneResult) {
        ValidatePhoneHelper.routeValidateInfo(
            router = presenter.router,
            data = VkValidateRouterInfo.EnterSmsCode(
                sid = result.sid,
                isAuth = isAuth,
                isFromDialog = notifyUser,
                validatePhoneResult = result,
                phoneMask = phoneMask
            )
        )
    }
}
