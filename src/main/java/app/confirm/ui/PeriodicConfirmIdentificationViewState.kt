/*
 * Holds the confirm and reject button states for the periodic identification confirmation screen.
 */
package app.confirm.ui

import app.confirm.toggle.ButtonState

data class PeriodicConfirmIdentificationViewState(
        val confirmButton: ButtonState,
        val rejectButton: ButtonState
)
