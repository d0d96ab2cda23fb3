package com.vk.superapp.browser.internal.delegates

/**
 * A browser screen that runs a VK Pay payment.
 */
interface PayView : BrowserView {

    /**
     * Runs the action when the screen is ready for it.
     */
    fun runAction(action: () -> Unit)

    fun launchPay()

    /**
     * Hands over the payment token the pay flow returned.
     */
    fun onToken(token: String)

    /**
     * The presenter of a pay screen.
     */
    interface PayPresenterContract : BrowserView.BrowserPresenter {

        fun launchPay()

        fun onToken(token: String)
    }
}
