/*
 * Repository view of the user profile: loyalty programs, user info, profile features, linked bank
 * cards and bonuses, each returned as an Outcome.
 */
package wallet.api.services

import api.result.Outcome
import app.bonuses.api.BonusesResponse
import app.elsaro.LinkedBankCard
import app.userinfo.UserInfoSuccessResponse
import loyalty.model.LoyaltyProgramsSuccessResponse
import ru.quasano.money.wallet.model.profileTags.ProfileFeature

interface ProfileRepository {

    fun getLoyaltyInfo(): Outcome<LoyaltyProgramsSuccessResponse>

    fun getUserInfo(): Outcome<UserInfoSuccessResponse>

    /**
     * Returned as a Set, so duplicate features collapse and order is not part of the result.
     */
    fun getProfileFeatures(): Outcome<Set<ProfileFeature>>

    fun getLinkedBankCards(): Outcome<List<LinkedBankCard>>

    fun getBonuses(): Outcome<BonusesResponse>

}
