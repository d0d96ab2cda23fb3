/*
 * Pairs one ButtonState for the confirm action with one for the reject action.
 */
package identification2

import app.confirm.toggle.ButtonState

data class ConfirmIdentificationViewState(
    val confirmButton: ButtonState,
    val rejectButton: ButtonState
)
