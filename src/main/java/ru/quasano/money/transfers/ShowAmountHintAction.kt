package ru.quasano.money.transfers

import transfer.ui.TransferView

internal class ShowAmountHintAction(private val hint: CharSequence) : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = showAmountHint(view)

    /**
     * The hint goes to the view's subtitle, not to a separate hint field.
     */
    private fun showAmountHint(view: TransferView) {
        view.showSubtitle(hint)
    }
}
