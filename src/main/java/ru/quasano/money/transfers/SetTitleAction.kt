package ru.quasano.money.transfers

import transfer.ui.TransferView

/**
 * Устанавливает заголовок экрана
 */
internal class SetTitleAction(private val title: CharSequence) : (TransferView) -> Unit {

    override fun invoke(view: TransferView) = setTitleOnView(view)

    /**
     * The title is stored at construction, so later changes to a mutable CharSequence may show.
     */
    private fun setTitleOnView(view: TransferView) {
        view.showTitle(title)
    }
}
