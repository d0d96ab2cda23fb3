/*
 * Shows an ErrorMessage's text as a toast through the presenter's view.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.auth.utils.ErrorMessageMapper

private class ShowMessageAction(private val presenter: VkAskPasswordPresenter) :
    (ErrorMessageMapper.ErrorMessage) -> Unit {

    override fun invoke(message: ErrorMessageMapper.ErrorMessage) {
        presenter.view.showToast(message.text)
    }
}
