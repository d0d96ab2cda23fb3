package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Action that shows terms text together with its link.
 */
internal class TermsLinkTextWithLink(
    private val text: CharSequence,
    private val link: String
) : (TransferView2) -> Unit {
    override fun invoke(view: TransferView2) {
        view.showTermsAndConditions(text, link)
    }
}
