package ru.quasano.money.view.fragments.main.walletheader

import app.wallet.WalletHeaderViewContract

/**
 * Presenter of the wallet header as the wallet screen sees it: [WalletHeaderPresenter] does the
 * work, [AsyncWalletHeaderPresenter] runs it off the main thread.
 */
interface WalletHeaderPresenterContract {

    /**
     * Attaches [view], or detaches the current view when [view] is null.
     */
    fun setActionListener(view: WalletHeaderViewContract?)

    /**
     * Shows the menu buttons and the account stored on the device.
     */
    fun refresh()

    /**
     * Loads the account, the stories previews and the food balance and shows them.
     */
    fun show()

    /**
     * Moves the food balance to its next display state and shows it again.
     */
    fun changeFoodState()
}
