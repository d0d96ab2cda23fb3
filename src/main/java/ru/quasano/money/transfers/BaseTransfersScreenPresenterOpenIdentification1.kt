/*
 * View action that first shows SBP bank selection and then hides the add-funds section.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

private object ShowSbpBankSelectionAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) {
        view.showSbpBankSelection()
        view.hideAddFunds()
    }
}
