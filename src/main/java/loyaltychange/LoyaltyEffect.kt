package loyaltychange

import api.error.Failure
import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent

/**
 * One-off effects of the screen that changes the user's loyalty program.
 */
sealed class LoyaltyEffect {

    /**
     * Show the dialog of a program.
     */
    data class OpenDialog(val content: SelectableLoyaltyProgramDialogContent) : LoyaltyEffect()

    /**
     * The program was changed: the screen closes with a positive result.
     */
    object Finished : LoyaltyEffect() {
        override fun toString(): String = "Finished"
    }

    /**
     * A request failed; [error] is shown as a message.
     */
    data class ShowError(val error: Failure) : LoyaltyEffect()
}
