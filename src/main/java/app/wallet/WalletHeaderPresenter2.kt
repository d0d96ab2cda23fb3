/*
 * Declares the wallet header presenter calls; its listener is a WalletHeaderViewContract and may
 * be null.
 */
package app.wallet

interface WalletHeaderPresenter2 {

    fun setActionListener(listener: WalletHeaderViewContract?)

    fun show()

    fun refresh()

    fun hideLoading()
}
