/*
 * Invoice list callbacks: empty state, progress, string-resource messages, invoice details, and
 * invoice lists with an isNextPage flag.
 */
package invoice

import androidx.annotation.StringRes
import invoice2.InvoiceItemModel

interface InvoiceListView {
    fun showEmptyState()
    fun showProgress()
    fun hideProgress()
    fun showMessage(@StringRes resourceId: Int)
    fun showInvoiceDetails(invoice: InvoiceItemModel)
    fun showInvoices(invoices: List<InvoiceItemModel>, isNextPage: Boolean)
}
