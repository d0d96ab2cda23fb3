/*
 * Shows the stored list of amount hints, each a pair of string and text.
 */
package ru.quasano.money.transfers

import kotlin.Pair
import transfer.ui.TransferScreenView

internal class ZeroAmountHintList(
    private val hints: List<Pair<String, CharSequence>>
) : (TransferScreenView) -> Unit {
    override fun invoke(view: TransferScreenView) {
        view.showAmountHints(hints)
    }
}
