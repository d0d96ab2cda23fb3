/*
 * Forwards each credentials value it receives to the presenter's askUserForCredentials, for use
 * wherever a one-argument callback is expected.
 */
package com.vk.auth.ui.fastlogin

import com.vk.superapp.api.dto.auth.VkAuthCredentials

internal class AskCredentialsReference(
    private val presenter: VkFastLoginPresenter,
) : Function1<VkAuthCredentials, Unit> {

    override fun invoke(credentials: VkAuthCredentials) {
        presenter.askUserForCredentials(credentials)
    }

}
