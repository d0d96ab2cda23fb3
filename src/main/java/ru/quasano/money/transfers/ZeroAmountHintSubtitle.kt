/*
 * Shows the stored subtitle text on the transfer screen when applied to the view.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal class ZeroAmountHintSubtitle(
    private val subtitle: CharSequence
) : (TransferScreenView) -> Unit {
    override fun invoke(view: TransferScreenView) {
        view.showSubtitle(subtitle)
    }
}
