package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Shows the given subtitle on the view.
 */
internal class ZeroAmountHintSubtitle(
    private val subtitle: CharSequence
) : (TransferView2) -> Unit {
    override fun invoke(view: TransferView2) {
        view.showSubtitle(subtitle)
    }
}
