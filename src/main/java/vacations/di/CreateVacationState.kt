package vacations.di

/**
 * States of the screen that creates a vacation for the card [cardId].
 */
sealed class CreateVacationState {

    abstract val cardId: String

    /**
     * The form is shown.
     */
    data class Content(override val cardId: String) : CreateVacationState()

    /**
     * The vacation is being created.
     */
    data class Loading(override val cardId: String) : CreateVacationState()

    /**
     * The vacation is not created; the form can be sent again.
     */
    data class Failure(override val cardId: String) : CreateVacationState()
}
