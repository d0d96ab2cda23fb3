/*
 * Declares the loyalty service's HTTP endpoints as a Retrofit interface covering bonus codes,
 * bonus history, feedback, gamification push confirmation, loyalty programs and participation,
 * partners, and profile settings. Each method maps to one path relative to the client's base URL
 * and returns ApiResponse with a model class or Any first and Any in the other two positions. The
 * profile loyalty-program and month-categories paths each have a GET to read the setting and a
 * POST to set it.
 */
package ru.evtatia.sdk.wallet_loyalty.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import java.math.BigDecimal

import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.wallet_loyalty.model.AvailabilityStatus
import ru.evtatia.sdk.wallet_loyalty.model.BonusCodeRedeemAvailableResponse
import ru.evtatia.sdk.wallet_loyalty.model.BonusCodeRedeemRequest
import ru.evtatia.sdk.wallet_loyalty.model.BonusCodeRedeemResponse
import ru.evtatia.sdk.wallet_loyalty.model.GetGalveTraResponse
import ru.evtatia.sdk.wallet_loyalty.model.GetBonusLimitResponse
import ru.evtatia.sdk.wallet_loyalty.model.GetCurrentLoyaltyProgramResponse
import ru.evtatia.sdk.wallet_loyalty.model.GetLoyaltyProgramsResponse
import ru.evtatia.sdk.wallet_loyalty.model.GetMonthCategoryGroupsResponse
import ru.evtatia.sdk.wallet_loyalty.model.GetPartnersResponse
import ru.evtatia.sdk.wallet_loyalty.model.LoyaltyParticipateRequest
import ru.evtatia.sdk.wallet_loyalty.model.LoyaltyParticipateResponse
import ru.evtatia.sdk.wallet_loyalty.model.LoyaltyProgram
import ru.evtatia.sdk.wallet_loyalty.model.MonthCategoryGroupType
import ru.evtatia.sdk.wallet_loyalty.model.PushConfirmRequest
import ru.evtatia.sdk.wallet_loyalty.model.SendFeedbackRequest
import ru.evtatia.sdk.wallet_loyalty.model.SetCurrentLoyaltyProgramRequest
import ru.evtatia.sdk.wallet_loyalty.model.SetMonthCategoryGroupsRequest

interface WalletLoyaltyApi {
    /**
     * Parameterless GET whose answer is parsed into BonusCodeRedeemAvailableResponse.
     */
    @GET("bonus-codes/redeem-available")
    fun bonusCodesRedeemAvailableGet(): ApiResponse<BonusCodeRedeemAvailableResponse, Any, Any>

    /**
     * The request object becomes the POST body through the converter configured on the Retrofit
     * client.
     */
    @POST("bonus-codes/redeem")
    fun bonusCodesRedeemPost(
        @Body bonusCodeRedeemRequest: BonusCodeRedeemRequest
    ): ApiResponse<BonusCodeRedeemResponse, Any, Any>

    /**
     * Served from the bonus-history path; limit and after are optional, and Retrofit omits a null
     * query value, so galveTraGet() sends the bare path. A limit of 20 is written as limit=20.
     */
    @GET("bonus-history")
    fun galveTraGet(
        @Query("limit") limit: BigDecimal? = null,
        @Query("after") after: kotlin.String? = null
    ): ApiResponse<GetGalveTraResponse, Any, Any>

    /**
     * Responds with untyped Any, so callers get no model to read.
     */
    @POST("feedback")
    fun feedbackPost(
        @Body sendFeedbackRequest: SendFeedbackRequest
    ): ApiResponse<Any, Any, Any>

    /**
     * Like feedbackPost, the response body is untyped Any.
     */
    @POST("gamification/push-confirm")
    fun gamificationPushConfirmPost(
        @Body pushConfirmRequest: PushConfirmRequest
    ): ApiResponse<Any, Any, Any>

    /**
     * A null availabilityStatus leaves the filter out of the query string.
     */
    @GET("loyalty-programs")
    fun loyaltyProgramsGet(
        @Query("availabilityStatus") availabilityStatus: AvailabilityStatus? = null
    ): ApiResponse<GetLoyaltyProgramsResponse, Any, Any>

    /**
     * The body is declared nullable with a null default, unlike the other POST bodies here.
     */
    @POST("participate")
    fun participatePost(
        @Body loyaltyParticipateRequest: LoyaltyParticipateRequest? = null
    ): ApiResponse<LoyaltyParticipateResponse, Any, Any>

    /**
     * If-None-Match is mandatory, so each call must pass a value, such as a previously received
     * ETag.
     */
    @GET("partners")
    fun partnersGet(
        @Header("If-None-Match") ifNoneMatch: kotlin.String
    ): ApiResponse<GetPartnersResponse, Any, Any>

    /**
     * Parameterless GET returning GetBonusLimitResponse.
     */
    @GET("profile/bonus-limit")
    fun profileBonusLimitGet(): ApiResponse<GetBonusLimitResponse, Any, Any>

    /**
     * Shares its path with profileLoyaltyProgramPost, which returns a bare LoyaltyProgram instead
     * of a response wrapper.
     */
    @GET("profile/loyalty-program")
    fun profileLoyaltyProgramGet(): ApiResponse<GetCurrentLoyaltyProgramResponse, Any, Any>

    /**
     * Sets the current program from the request body and returns the resulting LoyaltyProgram.
     */
    @POST("profile/loyalty-program")
    fun profileLoyaltyProgramPost(
        @Body setCurrentLoyaltyProgramRequest: SetCurrentLoyaltyProgramRequest
    ): ApiResponse<LoyaltyProgram, Any, Any>

    /**
     * Each MonthCategoryGroupType becomes a separate type query parameter; a null or empty list
     * sends none. JvmSuppressWildcards keeps the Java parameter type List<MonthCategoryGroupType>,
     * without a wildcard, for Retrofit's reflection.
     */
    @GET("profile/month-categories")
    fun profileMonthCategoriesGet(
        @Header("If-None-Match") ifNoneMatch: kotlin.String,
        @Query("type") type: List<@JvmSuppressWildcards MonthCategoryGroupType>? = null
    ): ApiResponse<GetMonthCategoryGroupsResponse, Any, Any>

    /**
     * Writes the month categories that profileMonthCategoriesGet reads; the response body is
     * untyped Any.
     */
    @POST("profile/month-categories")
    fun profileMonthCategoriesPost(
        @Body setMonthCategoryGroupsRequest: SetMonthCategoryGroupsRequest
    ): ApiResponse<Any, Any, Any>
}
