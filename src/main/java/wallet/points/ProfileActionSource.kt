/*
 * Loads bonuses from the profile repository and turns the outcome into a bonus action.
 */
package wallet.points

import app.bonus.BonusAction
import app.bonuses.api.BonusesResponse
import api.result.Outcome
import wallet.api.services.ProfileRepository

class ProfileActionSource(
    private val profileApiRepository: ProfileRepository
) : ActionSource {

    override suspend fun fetchAction(): BonusAction {
        val outcome: Outcome<BonusesResponse> = profileApiRepository.getBonuses()
        return when (outcome) {
            is Outcome.Success<BonusesResponse> -> {
                val balance =
                    outcome.value.bonuses.balance.split('.')[0].toString()
                // A zero balance and a failed request both yield Loading, so only a non-zero
                // balance produces content.
                if (balance == "0") BonusAction.Loading else BonusAction.LoadContentSuccess(
                    balance
                )
            }
            is Outcome.Failure -> BonusAction.Loading
        }
    }
}
