package history.paging

import api.result.Outcome
import transfers.api.InvoiceListSuccessResponse

/**
 * Loads one page of invoices. after is the cursor that marks where the page starts; null asks for
 * the first page.
 */
fun interface HistoryPageSource {

    fun requestInvoicesList(after: String?): Outcome<InvoiceListSuccessResponse>
}
