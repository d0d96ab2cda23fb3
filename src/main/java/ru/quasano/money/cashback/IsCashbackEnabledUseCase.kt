/*
 * Reports whether cashback is enabled, treating the stored isPushEnabled flag as a cache and
 * asking the profile's loyalty info only while that flag is false.
 */
package ru.quasano.money.cashback

import accountsettings.AccountSettings
import api.result.Outcome
import wallet.api.services.ProfileRepository

class IsCashbackEnabledUseCase(
    private val profileApiRepository: ProfileRepository,
    private val accountsPrefsRepository: AccountSettings
) : (Unit) -> Outcome<Boolean> {

    override fun invoke(input: Unit): Outcome<Boolean> {
        // A stored true returns at once without a network call; a stored false is never trusted,
        // so each call queries again.
        return if (accountsPrefsRepository.isPushEnabled) {
            Outcome.Success(true)
        } else {
            profileApiRepository
                .getLoyaltyInfo()
                .flatMap { loyaltyResponse ->
                    val isEnabled = !loyaltyResponse.getLoyaltyPrograms().isNullOrEmpty()
                    // An empty or null program list stores false, so the next call repeats the
                    // query until programs appear.
                    accountsPrefsRepository.isPushEnabled = isEnabled
                    Outcome.Success(isEnabled)
                }
        }
    }
}
