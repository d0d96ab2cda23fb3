/*
 * Binds a session id at construction so each validation result reaches the presenter together with
 * that id.
 */
package com.vk.auth.base

import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

internal class PhoneValidationResultHandler(
    private val presenter: BaseAuthPresenter<AuthView>,
    private val sid: String
) : (VkAuthValidatePhoneResult) -> Unit {

    override fun invoke(result: VkAuthValidatePhoneResult) = presenter.handlePhoneValidationResult(sid, result)

}
