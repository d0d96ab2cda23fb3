/*
 * Restores presenter transfer state from a deeplink URI and then shows the empty state. When the
 * query is non-blank, a token marks the process as started and sets the payment-type flag from the
 * last path segment. A charge is stored and shown as an amount hint, with an optional fee in the
 * state's currency.
 */
package ru.quasano.money.transfers

import android.net.Uri
import ru.quasano.money.transfers.addFunds.adapter.AddFundsType
import ru.quasano.money.transfers.api.model.Fee
import ru.quasano.money.transfers.api.model.MonetaryAmount
import transfers.charge
import transfers.fee
import transfers.parseAddFundsType
import transfers.transferToken

private class RestoreTransferFromDeeplink(private val uri: Uri, private val presenter: BaseTransfersScreenPresenter) : () -> Unit {

    override fun invoke() {
        // Only a deeplink with query parameters carries transfer data to restore
        if (!uri.query.isNullOrBlank()) {
            // Without a token, none of the status or payment flags below change, so a link
            // carrying only a charge leaves the process status as it was.
            uri.transferToken?.let { token ->
                presenter.state.setToken(token)
                presenter.state.setProcessStatus(TransferProcessStatus.STARTED)
                // The flag is true only when the last path segment parses to the matching
                // add-funds type; any other parse result stores false.
                presenter.state.setSberPayTransfer(parseAddFundsType(uri.lastPathSegment) == AddFundsType.SBER_PAY)
                // Reads the flag back from state; when it is set, the transfer waits for payment
                // and the form becomes read-only.
                if (presenter.state.isSberPayTransfer()) {
                    presenter.state.setWaitingForPayment(true)
                    presenter.state.setEditable(false)
                }
            }
            // This branch is independent of the token branch, so a query with a charge but no
            // token still updates the charge and hint.
            uri.charge?.let { charge ->
                presenter.state.setCharge(charge)
                // Without a fee parameter the fee stays null; otherwise its amount is wrapped in
                // the state's currency with a null second field.
                val fee = uri.fee
                    ?.let { Fee(MonetaryAmount(it, presenter.state.getCurrency()), null) }
                // Reads the charge back from state after setCharge, so the hint shows the
                // stored value.
                presenter.showAmountHintFor(presenter.state.getCharge(), presenter.state.getCurrency(), fee)
            }
        }

        // Runs after both branches and also when the query is null or blank, so every invocation
        // ends by showing the empty state.
        presenter.showEmptyState()
    }
}
