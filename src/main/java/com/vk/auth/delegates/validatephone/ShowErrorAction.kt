/*
 * Deferred action that shows a mapped error message through the delegate's view, as a toast or
 * error text.
 */
package com.vk.auth.delegates.validatephone

import com.vk.auth.utils.ErrorMessageMapper

internal class ShowErrorAction(
    private val delegate: VkValidatePhoneDelegate,
    private val error: ErrorMessageMapper.ErrorMessage
) : () -> Unit {

    override fun invoke() {
        delegate.view.showError(error)
    }
}
