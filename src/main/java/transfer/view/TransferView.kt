/*
 * Display operations a transfer screen implements: amount, recipient, data, search results and
 * submission.
 */
package transfer.view

import java.math.BigDecimal

interface TransferView {
    fun showAmount(amount: BigDecimal?)
    fun showRecipient(recipient: CharSequence)
    fun showData(data: String)
    fun onSubmitted()
    fun showSearchResult(query: String)
}
