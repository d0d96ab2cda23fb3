package ru.quasano.money.transfers

import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionAvailability
import transfer.ui.TransferScreenView

internal class TransferOptionsSelection(
    private val options: List<TransferOption>,
    private val presenter: BaseTransfersScreenPresenter
) : (TransferScreenView) -> Unit {
    /**
     * The selected option is read from presenter state when the action runs, not when it is
     * created; the limit informer shows when that option exceeds the single transfer limit.
     */
    override fun invoke(view: TransferScreenView) {
        val selectedOption = presenter.state.getSelectedOption()
        view.showTransferOptions(
            options,
            selectedOption?.availability?.reason == TransferOptionAvailability.Reason.SINGLE_LIMIT_EXCEEDED
        )
    }
}
