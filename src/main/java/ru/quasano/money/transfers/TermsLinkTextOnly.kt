/*
 * Shows the terms and conditions text alone, passing a null link to the view.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal class TermsLinkTextOnly(
    private val text: CharSequence
) : (TransferScreenView) -> Unit {
    override fun invoke(view: TransferScreenView) {
        view.showTermsAndConditions(text, null)
    }
}
