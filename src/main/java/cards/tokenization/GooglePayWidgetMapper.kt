/*
 * Maps a Google Pay tokenization state to the button widget state, passing the progress flag
 * through to the add button.
 */
package cards.tokenization

import app.cards.googlepay2.CardGooglePayTokenizationState
import ru.quasano.money.cards.widget.googlePay.ButtonState

/**
 * Mapping to google pay button state
 */
fun CardGooglePayTokenizationState.toGooglePayWidgetState(isInProgress: Boolean): ButtonState {
    return when (this) {
        CardGooglePayTokenizationState.Untokenized -> ButtonState.ShowAddButton(isInProgress)
        // Failed shows the same add button as Untokenized but sets the extra second argument to
        // true.
        CardGooglePayTokenizationState.Failed -> ButtonState.ShowAddButton(isInProgress, true)
        is CardGooglePayTokenizationState.AlreadyTokenized -> ButtonState.ShowLabel("Not implemented yet")
        // Pending hides the button and ignores isInProgress.
        CardGooglePayTokenizationState.Pending -> ButtonState.Hidden
    }
}
