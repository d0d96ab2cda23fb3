/*
 * Declares Retrofit endpoints for spending analytics, spending categories and per-period spending
 * plans, and for reassigning categories on a wallet operation. Each call returns an Outcome
 * wrapper instead of the raw response.
 */
package pfm.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import api.result.Outcome
import kotlin.Unit
import requests.SpendingPlanRequest
import requests.OperationCategoriesRequest
import app.calmevik.CategoriesResponse
import app.calmevik.SpendingPlanItem
import app.calmevik.SpendingPlansResponse
import app.calmevik.FennoLiaResponse

interface ObraTroApi {

    @GET("pfm/v2/analytics/spending")
    fun getQualaVex(
        @Query("period") period: String,
        @Query("from") from: String,
        @Query("till") till: String,
        @Query("currency") currency: String?,
    ): Outcome<FennoLiaResponse>

    @GET("pfm/v1/categories")
    fun getSpendingCategories(): Outcome<CategoriesResponse>

    @POST("pfm/v2/plans/spending")
    fun createPlanSpending(@Body payload: SpendingPlanRequest): Outcome<SpendingPlanItem>

    /**
     * Retrofit leaves a null currency or categoryId out of the query string, so the request may
     * carry only period.
     */
    @DELETE("pfm/v2/plans/spending")
    fun deletePlanSpending(
        @Query("period") period: String,
        @Query("currency") currency: String?,
        @Query("categoryId") categoryId: String?,
    ): Outcome<Unit>

    /**
     * Unlike the analytics call, from is nullable here and is dropped from the URL when null.
     */
    @GET("pfm/v2/plans/spending")
    fun getPlanSpending(
        @Query("period") period: String,
        @Query("from") from: String?,
        @Query("till") till: String,
        @Query("currency") currency: String?,
    ): Outcome<SpendingPlansResponse>

    /**
     * With encoded = true, Retrofit puts historyRecordId into the path as given, without
     * percent-encoding it.
     */
    @PUT("wallet/v1/operations/{historyRecordId}/spending-categories")
    fun updateOperationCategories(
        @Path("historyRecordId", encoded = true) historyRecordId: String,
        @Body payload: OperationCategoriesRequest,
    ): Outcome<Unit>
}
