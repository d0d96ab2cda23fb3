/*
 * Captures a hint text and, when applied to a TransferScreenView, shows it through showSubtitle;
 * repeated calls reuse the same hint.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal class ShowAmountHintAction(private val hint: CharSequence) : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = showAmountHint(view)

    private fun showAmountHint(view: TransferScreenView) {
        view.showSubtitle(hint)
    }
}
