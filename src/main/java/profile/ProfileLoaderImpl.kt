/*
 * Loads bonus information in two steps. It first asks the repository for loyalty info and fetches
 * bonuses only when that info lists at least one loyalty program. A failure at either step becomes
 * LoadBonusesInfoError carrying that step's error.
 */
package profile

import api.result.Outcome
import app.bonuses.toBonuses
import bonuses.BonusesInfoState
import wallet.api.services.ProfileRepository

/**
 * Реализация загрузчика информации о бонусах
 */
class ProfileLoaderImpl(
    private val profileApiRepository: ProfileRepository
) : ProfileLoader {

    override suspend fun load(): BonusesInfoState {
        return when (val loyaltyInfoResult = profileApiRepository.getLoyaltyInfo()) {
            is Outcome.Success -> {
                val loyaltyPrograms = loyaltyInfoResult.value.getLoyaltyPrograms()
                // A null or empty program list yields Loading and skips the bonuses request
                // entirely.
                if (loyaltyPrograms.isNullOrEmpty()) {
                    BonusesInfoState.Loading
                } else {
                    when (val bonusesInfoResult = profileApiRepository.getBonuses()) {
                        is Outcome.Success -> BonusesInfoState.LoadBonusesInfoSuccess(
                            bonusesInfoResult.value.bonuses.toBonuses()
                        )
                        is Outcome.Failure -> BonusesInfoState.LoadBonusesInfoError(bonusesInfoResult.error)
                    }
                }
            }
            is Outcome.Failure -> BonusesInfoState.LoadBonusesInfoError(loyaltyInfoResult.error)
        }
    }
}
