package ru.quasano.money.transfers

import transfer.ui.TransferView2

internal class ShowAmountHintAction(private val hint: CharSequence) : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = showAmountHint(view)

    /**
     * The hint goes to the view's subtitle, not to a separate hint field.
     */
    private fun showAmountHint(view: TransferView2) {
        view.showSubtitle(hint)
    }
}
