package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Показывает ошибку с указанным текстом
 *
 */
internal class ShowErrorAction(private val message: CharSequence) : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = showError(view)

    /**
     * The message is passed unchanged; formatting is up to the view.
     */
    private fun showError(view: TransferView2) {
        view.showError(message)
    }
}
