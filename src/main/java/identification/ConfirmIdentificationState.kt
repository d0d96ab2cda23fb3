package identification

/**
 * State of the screen where the user confirms the personal data found for him. Idle means the
 * form is loaded and both actions are open; Loading and Rejecting tell which action is running.
 */
sealed class ConfirmIdentificationState {

    object Idle : ConfirmIdentificationState()

    object Loading : ConfirmIdentificationState()

    object Rejecting : ConfirmIdentificationState()
}
