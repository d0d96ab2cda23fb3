package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Shows terms text with a null link, so there is no link.
 */
internal class TermsLinkTextOnly(
    private val text: CharSequence
) : (TransferView2) -> Unit {
    override fun invoke(view: TransferView2) {
        view.showTermsAndConditions(text, null)
    }
}
