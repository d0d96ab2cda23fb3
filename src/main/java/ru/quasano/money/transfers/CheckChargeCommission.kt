package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal object CheckChargeCommission {
    /**
     * Stateless; the only view call made is showLimitWarning.
     */
    fun onChargeChecked(onView: TransferView2) {
        onView.showLimitWarning()
    }
}
