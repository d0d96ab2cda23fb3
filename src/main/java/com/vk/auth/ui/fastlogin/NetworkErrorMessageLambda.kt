/*
 * Shows the fixed network-load error string through showErrorMessage, without going through
 * ErrorMessageMapper.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.client.R

internal class NetworkErrorMessageLambda(
    private val presenter: VkFastLoginPresenter,
) : Function0<Unit> {

    override fun invoke() {
        presenter.view.showErrorMessage(presenter.context.getString(R.string.vk_auth_load_network_error))
    }

}
