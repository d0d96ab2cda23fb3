/*
 * Contract for turning a list of invoices into display models.
 */
package invoice2

import app.transfer.model.Invoice

interface InvoiceMapper {
    fun mapInvoices(invoices: List<Invoice>): List<InvoiceItemModel>
}
