/*
 * Captures a message at construction and, when applied, passes it unchanged to the view's
 * showError; every call shows that same text.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

/**
 * Показывает ошибку с указанным текстом
 *
 */
internal class ShowErrorAction(private val message: CharSequence) : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = showError(view)

    private fun showError(view: TransferScreenView) {
        view.showError(message)
    }
}
