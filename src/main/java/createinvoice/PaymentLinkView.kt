/*
 * View contract for showing a payment link, the account UID and the enabled state.
 */
package createinvoice

import app.common.action.ScreenView

interface PaymentLinkView : ScreenView {
    fun showPaymentLink(paymentLink: String)
    fun setAccountUid(accountUid: Long)
    fun setEnabled(enable: Boolean)
}
