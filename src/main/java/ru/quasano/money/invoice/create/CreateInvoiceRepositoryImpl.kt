/*
 * Sends an invoice request through CardApi and turns the reply into an Outcome. A success response
 * is combined with the caller's own purpose, comment, amount and payer email to build an Invoice.
 * An error response is converted by TransferErrorMapper, and any other response type becomes a
 * TechnicalFailure.
 */
package ru.quasano.money.invoice.create

import app.cards.client.CardApi
import api.error.TechnicalFailure
import transfers.api.InvoiceErrorResponse
import transfers.api.InvoiceRequest
import transfers.api.InvoiceSuccessResponse
import transfer.options.TransferErrorMapper
import app.transfer.model.Invoice
import api.result.Outcome
import createinvoice.InvoiceGateway
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.transfers.api.model.MonetaryAmount

/**
 * Создание счета на оплату
 */
class CreateInvoiceRepositoryImpl(
    private val service: CardApi
) : InvoiceGateway {

    override fun createInvoice(
        target: String,
        comment: String?,
        amount: MonetaryAmount,
        payerEmail: String?,
        expiry: String?
    ): Outcome<Invoice> {
        return execute {
            val request = InvoiceRequest(target, comment, amount, payerEmail, expiry)
            val response = service.getInvoice(request)
            if (response is InvoiceSuccessResponse) {
                // The purpose, comment, amount and payerEmail are taken from the arguments; all
                // other Invoice fields come from the server response.
                Outcome.Success(
                    Invoice(
                        response.id, target, comment, amount,
                        response.paymentLink, payerEmail,
                        response.expiryDate, response.creationDate,
                        response.paymentStatus, response.expiryStatus, response.paymentDate
                    )
                )
            } else if (response is InvoiceErrorResponse) {
                Outcome.Failure(TransferErrorMapper.toFailure(response.error))
            } else {
                // A response that is neither the success type nor the error type still yields a
                // Failure, never a Success.
                Outcome.Failure(TechnicalFailure())
            }
        }
    }
}
