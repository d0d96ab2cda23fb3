package vacations.di

/**
 * States of the screen that creates a vacation for the card [cardId].
 */
sealed class CreateVacationState {

    abstract val cardId: String

    /**
     * The form is sent: the vacation is being created.
     */
    data class Content(override val cardId: String) : CreateVacationState()

    /**
     * The vacation is created.
     */
    data class Loading(override val cardId: String) : CreateVacationState()

    /**
     * The form is shown: no vacation is created yet, or creating it failed; the form can be sent (again).
     */
    data class Failure(override val cardId: String) : CreateVacationState()
}
