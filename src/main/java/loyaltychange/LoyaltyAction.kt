package loyaltychange

import loyaltyprogram.LoyaltyPrograms
import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent

/**
 * Actions of the screen that changes the user's loyalty program.
 */
sealed class LoyaltyAction {

    /**
     * The user retried after the programs failed to load.
     */
    object Retry : LoyaltyAction() {
        override fun toString(): String = "Retry"
    }

    /**
     * The programs were loaded; [hasCurrentLoyaltyProgram] tells whether the user has a program already.
     */
    data class LoyaltyList(
        val programs: LoyaltyPrograms,
        val hasCurrentLoyaltyProgram: Boolean
    ) : LoyaltyAction()

    /**
     * The screen was opened for the program of [type]: load it with the user's current program.
     */
    data class OpenProgram(val type: String) : LoyaltyAction()

    /**
     * A program was picked from the list, or the program asked for by [OpenProgram] was loaded: show its dialog.
     */
    data class LoyaltyInfo(val program: SelectableLoyaltyProgramDialogContent) : LoyaltyAction()

    /**
     * The user confirmed switching to the program of [type].
     */
    data class EnableProgram(val type: String) : LoyaltyAction()

    /**
     * The user joined the program of [type].
     */
    data class JoinLoyalty(val type: String) : LoyaltyAction()

    /**
     * A request failed.
     */
    data class Failure(val failure: api.error.Failure) : LoyaltyAction()
}
