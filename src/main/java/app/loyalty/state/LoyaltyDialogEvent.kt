/*
 * Lists the one-off effects the loyalty dialog emits: closing, showing details for a selected
 * program, and reporting a failure message.
 */
package app.loyalty.state

import api.error.Failure
import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent

internal sealed class LoyaltyDialogEvent {
    object Finish : LoyaltyDialogEvent() {
        override fun toString(): String = "Finish"
    }
    data class ShowProgramDetails(val dialog: SelectableLoyaltyProgramDialogContent) :
        LoyaltyDialogEvent()

    data class FailedMessage(val error: Failure) : LoyaltyDialogEvent()
}
