package ru.quasano.money.transfers

import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionAvailability
import transfer.ui.TransferView2

internal class TransferOptionsSelection(
    private val options: List<TransferOption>,
    private val presenter: BaseTransfersScreenPresenter
) : (TransferView2) -> Unit {
    /**
     * The selected option is read from presenter state when the action runs, not when it is
     * created; the limit informer shows when that option exceeds the single transfer limit.
     */
    override fun invoke(view: TransferView2) {
        val selectedOption = presenter.state.getSelectedOption()
        view.showTransferOptions(
            options,
            selectedOption?.availability?.reason == TransferOptionAvailability.Reason.SINGLE_LIMIT_EXCEEDED
        )
    }
}
