/*
 * Holds a source, amount and completion callback; when called with a session id it asks the
 * presenter to request a token, reading the recipient from presenter state at call time.
 */
package ru.quasano.money.transfers

import ru.quasano.money.transfers.api.model.MonetaryAmount
import app.transfer.model.Source

internal class RequestTokenIfRequiredCallback(private val presenter: BaseTransfersScreenPresenter,
                                             private val transferSource: Source?,
                                             private val amount: MonetaryAmount,
                                             private val onComplete: () -> Unit) : (String) -> Unit {

    override fun invoke(tmxSessionId: String) {
        // Throws IllegalArgumentException if the source or the recipient is null, so no request is
        // made.
        val source = requireNotNull(transferSource)
        val recipient = requireNotNull(presenter.state.getRecipientParams()?.recipient)
        presenter.requestTokenFor(source, recipient, amount, tmxSessionId, onComplete)
    }
}
