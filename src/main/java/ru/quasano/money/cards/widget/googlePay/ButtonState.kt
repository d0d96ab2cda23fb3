/*
 * Three button states: hidden, an add button with progress and continue flags, or a text label;
 * needsContinue holds only for a flagged add button.
 */
package ru.quasano.money.cards.widget.googlePay

sealed class ButtonState {

    fun needsContinue(): Boolean {
        return this is ShowAddButton && isNeedToContinue
    }

    object Hidden : ButtonState()

    data class ShowAddButton(
        val isProgress: Boolean,
        val isNeedToContinue: Boolean = false
    ) : ButtonState()

    data class ShowLabel(val label: CharSequence) : ButtonState()
}
