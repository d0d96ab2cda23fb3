/*
 * Deferred call that captures three strings and an amount and, when invoked, returns the outcome
 * of the presenter's SBP repository recipient-confirm request. Arguments are passed in the order
 * first, second, amount, third, and the request runs only on invoke, not when the object is built.
 */
package ru.quasano.money.transfers

import ru.quasano.money.transfers.api.model.MonetaryAmount
import transfers.api.SbpRecipientConfirmSuccessResponse
import api.result.Outcome

private class SbpRecipientConfirmCall(private val presenter: BaseTransfersScreenPresenter, private val first: String, private val second: String, private val amount: MonetaryAmount, private val third: String) : () -> Outcome<SbpRecipientConfirmSuccessResponse> {

    override fun invoke(): Outcome<SbpRecipientConfirmSuccessResponse> {
        return presenter.sbpTransferApiRepository.sbpRecipientConfirm(first, second, amount, third)
    }
}
