/*
 * Singleton view action whose only effect on the given TransferScreenView is a call to
 * showBankCardLinking; it keeps no state between calls.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object ShowIdentificationRequiredAction : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = showIdentificationRequired(view)

    private fun showIdentificationRequired(view: TransferScreenView) {
        view.showBankCardLinking()
    }
}
