/*
 * Callbacks for close, retry, credit item and pay taps on the credit list.
 */
package creditlist

import app.credit.CreditItem

interface CreditItemListener {
    fun onCloseClick()
    fun onRetryClick()
    fun onCreditItemClick(creditItem: CreditItem)
    fun onPayClick()
}
