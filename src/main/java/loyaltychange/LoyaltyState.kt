package loyaltychange

import api.error.Failure
import loyaltyprogram.LoyaltyPrograms

/**
 * States of the screen that changes the user's loyalty program.
 */
sealed class LoyaltyState {

    /**
     * The programs are being loaded.
     */
    object Loading : LoyaltyState() {
        override fun toString(): String = "Loading"
    }

    /**
     * The programs; [hasProgram] tells whether the user has a program already.
     */
    data class Content(val data: LoyaltyPrograms, val hasProgram: Boolean) : LoyaltyState()

    /**
     * The switch to another program is being sent; the list stays as it was.
     */
    data class Updating(val data: LoyaltyPrograms, val hasProgram: Boolean) : LoyaltyState()

    /**
     * The programs could not be loaded.
     */
    data class Error(val failure: Failure) : LoyaltyState()
}
