/*
 * Screen callbacks: show loading, open a cashback card by id, and show or hide the QR button.
 */
package cashback.ui

interface CashbackCardView {
    fun showLoading()
    fun openCashbackCard(id: String)
    fun setQrButtonVisible(isVisible: Boolean)
}
