/*
 * Stateless singleton view action whose only effect on the given TransferScreenView is a call to
 * hideLoadingOptions; one shared instance serves every caller.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object DismissIdentificationDialogAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = dismissIdentificationDialog(view)

    private fun dismissIdentificationDialog(view: TransferScreenView) {
        view.hideLoadingOptions()
    }
}
