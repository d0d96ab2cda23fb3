/*
 * Retrofit endpoints that all call the wallet/v1/profile/info path. Each requests a single section
 * through the fields query parameter and returns it in an Outcome.
 */
package wallet.api.services

import api.result.Outcome
import retrofit2.http.GET
import app.bonuses.api.BonusesResponse
import app.elsaro.LinkedBankCardsSuccessResponse
import app.userinfo.UserInfoSuccessResponse
import loyalty.model.LoyaltyProgramsSuccessResponse
import profile.features.model.ProfileFeaturesResponse

interface ProfileService {

    /**
     * The query is fixed in the annotation, so these methods take no parameters and each sends
     * exactly one fields value.
     */
    @GET("wallet/v1/profile/info?fields=userInfo")
    fun getUserInfo(): Outcome<UserInfoSuccessResponse>

    @GET("wallet/v1/profile/info?fields=loyalty")
    fun getLoyalty(): Outcome<LoyaltyProgramsSuccessResponse>

    @GET("wallet/v1/profile/info?fields=profileFeatures")
    fun getProfileFeatures(): Outcome<ProfileFeaturesResponse>

    @GET("wallet/v1/profile/info?fields=linkedBankCards")
    fun getLinkedBankCards(): Outcome<LinkedBankCardsSuccessResponse>

    @GET("wallet/v1/profile/info?fields=bonuses")
    fun getBonuses(): Outcome<BonusesResponse>

}
