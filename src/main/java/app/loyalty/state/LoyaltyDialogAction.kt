/*
 * Lists the inputs to the loyalty program dialog's state handling: a request to load data, program
 * selection and its success, requests to show program details by type or with ready content, and
 * the results of a load, either success or failure. Each case carries only the values that
 * handling needs.
 */
package app.loyalty.state

import api.error.Failure
import app.loyalty.data.LoyaltyProgramData
import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent

internal sealed class LoyaltyDialogAction {
    /**
     * The fixed toString gives the singleton a plain readable name in string output.
     */
    object LoadData : LoyaltyDialogAction() {
        override fun toString(): String = "LoadData"
    }
    data class LoyaltyProgramSelect(val type: String) : LoyaltyDialogAction()
    data class SuccessLoyaltyProgramSelect(val programType: String) : LoyaltyDialogAction()
    data class ShowProgramDetailsByType(val loyaltyProgramType: String) : LoyaltyDialogAction()
    data class ShowProgramDetails(val dialog: SelectableLoyaltyProgramDialogContent) :
        LoyaltyDialogAction()

    data class SuccessLoaded(
        val data: LoyaltyProgramData,
        val isCashbackEnable: Boolean
    ) :
        LoyaltyDialogAction()

    data class Failed(val data: Failure) : LoyaltyDialogAction()
}
