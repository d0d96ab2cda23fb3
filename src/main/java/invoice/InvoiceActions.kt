/*
 * Shows an invoice, toggles loading, refreshes, reports if more remain.
 */
package invoice

import invoice2.InvoiceItemModel

interface InvoiceActions {
    fun showInvoice(invoice: InvoiceItemModel)
    fun showLoading()
    fun hideLoading()
    fun hasMoreInvoices(): Boolean
    fun refreshInvoices()
}
