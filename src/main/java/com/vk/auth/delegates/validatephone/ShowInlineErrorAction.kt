/*
 * Deferred action that shows a mapped error message as a field error on the delegate's phone
 * input.
 */
package com.vk.auth.delegates.validatephone

import com.vk.auth.utils.ErrorMessageMapper

internal class ShowInlineErrorAction(
    private val delegate: VkValidatePhoneDelegate,
    private val error: ErrorMessageMapper.ErrorMessage
) : () -> Unit {

    override fun invoke() {
        delegate.view.showFieldError(error)
    }
}
