package ru.quasano.money.transfers

import transfer.ui.TransferView2

/**
 * Устанавливает заголовок экрана
 */
internal class SetTitleAction(private val title: CharSequence) : (TransferView2) -> Unit {

    override fun invoke(view: TransferView2) = setTitleOnView(view)

    /**
     * The title is stored at construction, so later changes to a mutable CharSequence may show.
     */
    private fun setTitleOnView(view: TransferView2) {
        view.showTitle(title)
    }
}
