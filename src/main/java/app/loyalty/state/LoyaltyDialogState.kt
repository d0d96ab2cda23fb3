/*
 * Lists the states the loyalty dialog can be in, from loading through content to error; both
 * content states carry the loaded program data and the cashback flag.
 */
package app.loyalty.state

import api.error.Failure
import app.loyalty.data.LoyaltyProgramData

internal sealed class LoyaltyDialogState {
    object Loading : LoyaltyDialogState() {
        override fun toString(): String = "Loading"
    }

    data class ProcessContent(val data: LoyaltyProgramData, val isCashbackEnable: Boolean) :
        LoyaltyDialogState()

    data class Content(val data: LoyaltyProgramData, val isCashbackEnable: Boolean) :
        LoyaltyDialogState()

    data class Error(val error: Failure) : LoyaltyDialogState()
}
