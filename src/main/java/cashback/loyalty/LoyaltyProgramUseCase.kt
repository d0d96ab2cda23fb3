/*
 * Declares three suspending loyalty lookups whose results are all given as LoyaltyProgramAction
 * values; loadLoyaltyPrograms can be called without a current program.
 */
package cashback.loyalty

import app.loyalty.action.LoyaltyProgramAction
import app.loyalty.mapping.LoyaltyProgramDomain

interface LoyaltyProgramUseCase {

    suspend fun checkCashbackEnabled(): LoyaltyProgramAction

    suspend fun loadLoyaltyPrograms(currentProgram: LoyaltyProgramDomain? = null): LoyaltyProgramAction

    suspend fun loadProgramByType(programType: String): LoyaltyProgramAction
}
