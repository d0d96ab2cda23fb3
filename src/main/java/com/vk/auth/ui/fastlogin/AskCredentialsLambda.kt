/*
 * Stores one credentials value so that calling it later passes that value to the presenter's
 * applyCredentials.
 */
package com.vk.auth.ui.fastlogin

import com.vk.superapp.api.dto.auth.VkAuthCredentials

internal class AskCredentialsLambda(
    private val presenter: VkFastLoginPresenter,
    private val credentials: VkAuthCredentials,
) : Function0<Unit> {

    override fun invoke() {
        presenter.applyCredentials(credentials)
    }

}
