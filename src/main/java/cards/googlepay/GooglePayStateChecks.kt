/*
 * Treats only the show-add-button state as the Google Pay state.
 */
package cards.googlepay

import ru.quasano.money.cards.widget.googlePay.ButtonState

internal fun ButtonState.isGooglePayState(): Boolean {
    return this is ButtonState.ShowAddButton
}
