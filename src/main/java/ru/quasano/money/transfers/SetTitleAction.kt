/*
 * Captures a title at construction and, each time it is applied to a TransferScreenView, passes
 * that same title to showTitle.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

/**
 * Устанавливает заголовок экрана
 */
internal class SetTitleAction(private val title: CharSequence) : (TransferScreenView) -> Unit {

    override fun invoke(view: TransferScreenView) = setTitleOnView(view)

    private fun setTitleOnView(view: TransferScreenView) {
        view.showTitle(title)
    }
}
