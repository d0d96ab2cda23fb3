package ru.quasano.money.transfers

import transfer.ui.TransferView

/**
 * Показывает ошибку с указанным текстом
 *
 */
internal class ShowErrorAction(private val message: CharSequence) : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = showError(view)

    /**
     * The message is passed unchanged; formatting is up to the view.
     */
    private fun showError(view: TransferView) {
        view.showError(message)
    }
}
