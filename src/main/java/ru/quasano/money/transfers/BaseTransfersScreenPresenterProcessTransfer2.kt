package ru.quasano.money.transfers

import transfer.ui.TransferView

/**
 * Defers processTransfer so it runs when this action is invoked, not when built.
 */
private class ProcessTransfer2(private val presenter: BaseTransfersScreenPresenter<out TransferView>) : () -> Unit {

    override fun invoke() {
        presenter.processTransfer()
    }
}
