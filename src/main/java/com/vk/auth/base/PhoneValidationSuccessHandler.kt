/*
 * Reports success to the presenter's view and ignores the contents of the validation result.
 */
package com.vk.auth.base

import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

internal class PhoneValidationSuccessHandler(
    private val presenter: BaseAuthPresenter<AuthView>
) : (VkAuthValidatePhoneResult) -> Unit {

    override fun invoke(result: VkAuthValidatePhoneResult) = presenter.view.onPhoneValidationSuccess()

}
