/*
 * App browser presenter for pay screens, forwarding to its PayView.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.superapp.browser.internal.delegates.PayView

internal class VkPayPresenter(
    override val view: PayView,
    dataProvider: LaunchSource
) : AppBrowserPresenter(view, dataProvider),
    PayView.PayPresenterContract {
    override fun launchPay() {
        // Unlike onToken, launching pay is wrapped in the view's runAction.
        view.runAction {
            view.launchPay()
        }
    }

    override fun onToken(token: String) {
        view.onToken(token)
    }

    companion object
}
