package ru.quasano.money.transfers

import kotlin.Pair
import transfer.ui.TransferView2

/**
 * Passes the hint pairs to the view in list order.
 */
internal class ZeroAmountHintList(
    private val hints: List<Pair<String, CharSequence>>
) : (TransferView2) -> Unit {
    override fun invoke(view: TransferView2) {
        view.showAmountHints(hints)
    }
}
