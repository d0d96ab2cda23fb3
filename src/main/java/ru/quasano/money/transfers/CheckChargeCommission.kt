/*
 * Makes one view call, which shows the limit warning on the given screen.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object CheckChargeCommission {
    fun onChargeChecked(onView: TransferScreenView) {
        onView.showLimitWarning()
    }
}
