package history.paging

import api.result.Outcome
import transfers.api.InvoiceListSuccessResponse

/**
 * Loads one page of invoices. after is the cursor that marks where the page starts.
 */
fun interface HistoryPageSource {

    fun loadPage(after: String): Outcome<InvoiceListSuccessResponse>
}
