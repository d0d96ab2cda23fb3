/*
 * Lists the one-time effects for the loyalty program screen, visible only within the module:
 * reload, finish and dismiss objects, and data classes carrying a nullable program type, dialog
 * content, or the current program whose details are shown.
 */
package app.loyalty.action

import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent
import app.loyalty.mapping.LoyaltyProgramDomain

internal sealed class LoyaltyProgramEffect {

    object Reload : LoyaltyProgramEffect()

    object Finish : LoyaltyProgramEffect()

    object Dismiss : LoyaltyProgramEffect()

    /**
     * Mirrors LoyaltyProgramAction.ZalbeVelPrograms and keeps the nullable program type.
     */
    data class ZalbeVelPrograms(val loyaltyProgramType: String?) : LoyaltyProgramEffect()

    data class ShowProgramDetails(val dialog: SelectableLoyaltyProgramDialogContent) :
        LoyaltyProgramEffect()

    data class ShowCurrentProgramDetails(val currentLoyaltyProgram: LoyaltyProgramDomain) :
        LoyaltyProgramEffect()
}
