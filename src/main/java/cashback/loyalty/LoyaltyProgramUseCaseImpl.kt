/*
 * Turns CashbackRepository Outcome results into LoyaltyProgramAction values. Each method calls the
 * repository and maps Success to a specific action; except in checkCashbackEnabled, Failure
 * becomes Fail carrying the error. loadLoyaltyPrograms first asks whether cashback is enabled,
 * then resolveProgramState makes one more call: getCategory when enabled, getCategories when not.
 */
package cashback.loyalty

import api.result.Outcome
import app.loyalty.action.LoyaltyProgramAction
import app.loyalty.mapping.LoyaltyProgramDomain
import app.cashback2.CashbackRepository

internal class LoyaltyProgramUseCaseImpl(private val repository: CashbackRepository): LoyaltyProgramUseCase {

    override suspend fun checkCashbackEnabled(): LoyaltyProgramAction {
        // A failed check is treated like an enabled one, and both lead to Close; only a confirmed
        // false yields ZalbeVelPrograms(null).
        return when (val isCashbackEnableResponse = repository.isCashbackEnabled()) {
            is Outcome.Success -> {
                if (isCashbackEnableResponse.value) {
                    LoyaltyProgramAction.Close
                } else {
                    LoyaltyProgramAction.ZalbeVelPrograms(null)
                }
            }
            is Outcome.Failure -> LoyaltyProgramAction.Close
        }
    }

    override suspend fun loadLoyaltyPrograms(currentProgram: LoyaltyProgramDomain?): LoyaltyProgramAction {
        return when (val isCashbackEnableResponse = repository.isCashbackEnabled()) {
            is Outcome.Success -> {
                resolveProgramState(
                    isCashbackEnableResponse = isCashbackEnableResponse,
                    currentProgram = currentProgram
                )
            }
            is Outcome.Failure -> LoyaltyProgramAction.Fail(isCashbackEnableResponse.error)
        }
    }

    override suspend fun loadProgramByType(programType: String): LoyaltyProgramAction {
        // The program type is passed straight to getCategoryTitle, and a successful value is
        // wrapped unchanged in SetCashbackEnabledSuccess.
        return when (val loyaltyProgramResponse = repository.getCategoryTitle(type = programType)) {
            is Outcome.Success -> {
                LoyaltyProgramAction.SetCashbackEnabledSuccess(loyaltyProgramResponse.value)
            }
            is Outcome.Failure -> LoyaltyProgramAction.Fail(loyaltyProgramResponse.error)
        }
    }

    /**
     * Takes the already successful outcome, so the enabled flag is known to exist and only the
     * follow-up request can fail here.
     */
    private fun resolveProgramState(
        isCashbackEnableResponse: Outcome.Success<Boolean>,
        currentProgram: LoyaltyProgramDomain?
    ): LoyaltyProgramAction {
        val isCashbackEnable = isCashbackEnableResponse.value
        return if (isCashbackEnable) {
            when (val loyaltyProgramResponse = repository.getCategory()) {
                is Outcome.Success -> {
                    val loyaltyProgram = loyaltyProgramResponse.value
                    // A matching type gives an update, while a null currentProgram or a different
                    // type gives a change. For example, current type A with fetched A gives
                    // UpdateCurrentLoyaltyProgram, and fetched B gives ChangeLoyaltyProgram.
                    if (currentProgram != null && loyaltyProgram.type == currentProgram.type) {
                        LoyaltyProgramAction.UpdateCurrentLoyaltyProgram(currentLoyaltyProgram = loyaltyProgram)
                    } else {
                        LoyaltyProgramAction.ChangeLoyaltyProgram(currentLoyaltyProgram = loyaltyProgram)
                    }
                }
                is Outcome.Failure -> LoyaltyProgramAction.Fail(loyaltyProgramResponse.error)
            }
        } else {
            // With cashback disabled, the category list is loaded instead, and a successful list,
            // even an empty one, becomes SetZalbeVelPrograms.
            when (val zalbeVelProgramResponse = repository.getCategories()) {
                is Outcome.Success -> LoyaltyProgramAction.SetZalbeVelPrograms(zalbeVelProgramResponse.value)
                is Outcome.Failure -> LoyaltyProgramAction.Fail(zalbeVelProgramResponse.error)
            }
        }
    }
}
