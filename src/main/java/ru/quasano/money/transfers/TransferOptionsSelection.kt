package ru.quasano.money.transfers

import ru.quasano.money.transfers.api.model.TransferOption
import transfer.ui.TransferView2

internal class TransferOptionsSelection(
    private val options: List<TransferOption>,
    private val presenter: BaseTransfersScreenPresenter
) : (TransferView2) -> Unit {
    /**
     * The selected option is read from presenter state when the action runs, not when it is
     * created.
     */
    override fun invoke(view: TransferView2) {
        view.showTransferOptions(options, presenter.state.getSelectedOption())
    }
}
