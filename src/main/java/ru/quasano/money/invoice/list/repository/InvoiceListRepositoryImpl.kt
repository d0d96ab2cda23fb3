/*
 * Fetches one page of the invoice list through the card service and turns each response into an
 * Outcome, so callers such as the presenter handle only Success or Failure.
 */
package ru.quasano.money.invoice.list.repository

import api.error.TechnicalFailure2
import api.result.Outcome
import app.cards.client.CardApi
import history.paging.HistoryPageSource
import ru.quasano.money.client.api.errors.exception.execute
import transfers.api.InvoiceListErrorResponse
import transfers.api.InvoiceListRequest
import transfers.api.InvoiceListSuccessResponse
import transfer.options.TransferErrorMapper

internal class InvoiceListRepositoryImpl(
    private val getService: CardApi
) : HistoryPageSource {

    /**
     * Any response type other than the success or error response becomes a TechnicalFailure2.
     */
    override fun requestInvoicesList(after: String?): Outcome<InvoiceListSuccessResponse> {
        return execute {
            val request = InvoiceListRequest(after)
            when (val response = getService.getInvoiceList(request)) {
                is InvoiceListSuccessResponse -> Outcome.Success(response)
                is InvoiceListErrorResponse -> Outcome.Failure(TransferErrorMapper.toFailure(response.error))
                else -> Outcome.Failure(TechnicalFailure2())
            }
        }
    }
}
