/*
 * Sealed set of states for the loyalty program launcher screen. Each state carries either nothing,
 * one current program, a list of programs or a failure. Selected and not-selected states each have
 * an updating twin that keeps the same data. isUpdating lets callers test for the refresh states
 * without matching each one.
 */
package ru.quasano.money.cashback.launcher.program

import api.error.Failure
import app.loyalty.mapping.LoyaltyProgramDomain

sealed class LoyaltyProgramLauncherState {
    object Initial : LoyaltyProgramLauncherState()

    data class LoyaltyProgramChanged(val currentLoyaltyProgram: LoyaltyProgramDomain) : LoyaltyProgramLauncherState()

    data class Error(val failure: Failure) : LoyaltyProgramLauncherState()

    object Updating : LoyaltyProgramLauncherState()

    data class LoyaltyProgramNotSelected(val loyaltyPrograms: List<LoyaltyProgramDomain>) : LoyaltyProgramLauncherState()

    data class LoyaltyProgramNotSelectedUpdating(val loyaltyPrograms: List<LoyaltyProgramDomain>) : LoyaltyProgramLauncherState()

    /**
     * Holds the program list together with the id of the program being processed; isUpdating
     * returns false for this state.
     */
    data class SelectProgramInProcess(val loyaltyPrograms: List<LoyaltyProgramDomain>,
                                      val processedProgramId: String) : LoyaltyProgramLauncherState()

    data class LoyaltyProgramSelected(val currentLoyaltyProgram: LoyaltyProgramDomain) : LoyaltyProgramLauncherState()

    data class LoyaltyProgramSelectedUpdating(val currentLoyaltyProgram: LoyaltyProgramDomain) : LoyaltyProgramLauncherState()

    /** True for the states in which a refresh is running. */
    fun isUpdating(): Boolean {
        /**
         * Only these three states count: Initial, Error, SelectProgramInProcess and the plain
         * selected, not-selected and changed states all return false.
         */
        return this is LoyaltyProgramSelectedUpdating || this is LoyaltyProgramNotSelectedUpdating ||
                this is Updating
    }
}
