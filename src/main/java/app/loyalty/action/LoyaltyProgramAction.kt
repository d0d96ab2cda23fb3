/*
 * Lists the actions the loyalty program screen can receive: argument-free objects for idle, back,
 * close and refresh, and data classes carrying a chosen or current program, a nullable program
 * type, a loaded program list, dialog content, a program type to enable cashback for and its
 * success, or a Failure2. Because the class is sealed, a when over it can be exhaustive without an
 * else branch.
 */
package app.loyalty.action

import api.error.Failure2
import app.loyalty.mapping.LoyaltyProgramDomain
import ru.quasano.money.cashback.loyaltyProgramDialog.domain.SelectableLoyaltyProgramDialogContent

sealed class LoyaltyProgramAction {

    object Idle : LoyaltyProgramAction()

    object Back : LoyaltyProgramAction()

    object Close : LoyaltyProgramAction()

    object Refresh : LoyaltyProgramAction()

    data class ChangeLoyaltyProgram(val currentLoyaltyProgram: LoyaltyProgramDomain) :
        LoyaltyProgramAction()

    /**
     * loyaltyProgramType is nullable and passed through unchanged, just as in
     * LoyaltyProgramEffect.ZalbeVelPrograms.
     */
    data class ZalbeVelPrograms(val loyaltyProgramType: String?) : LoyaltyProgramAction()

    data class SetZalbeVelPrograms(val loyaltyPrograms: List<LoyaltyProgramDomain>) :
        LoyaltyProgramAction()

    data class ShowProgramDetails(val dialog: SelectableLoyaltyProgramDialogContent) :
        LoyaltyProgramAction()

    data class UpdateCurrentLoyaltyProgram(val currentLoyaltyProgram: LoyaltyProgramDomain) :
        LoyaltyProgramAction()

    data class SetCashbackEnabled(val programType: String) : LoyaltyProgramAction()

    data class SetCashbackEnabledSuccess(val programType: String) : LoyaltyProgramAction()

    data class Fail(val failure: Failure2) : LoyaltyProgramAction()
}
