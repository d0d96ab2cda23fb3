/*
 * Shows the terms and conditions on the transfer screen, with the given text and link.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal class TermsLinkTextWithLink(
    private val text: CharSequence,
    private val link: String
) : (TransferScreenView) -> Unit {
    override fun invoke(view: TransferScreenView) {
        view.showTermsAndConditions(text, link)
    }
}
