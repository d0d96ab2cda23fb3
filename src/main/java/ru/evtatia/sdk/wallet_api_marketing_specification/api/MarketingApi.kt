/*
 * Declares one Retrofit GET that fetches experiment results for a list of keys and an installation
 * identifier, parsed into GetExperimentResultsResponseApi inside ApiResponse.
 */
package ru.evtatia.sdk.wallet_api_marketing_specification.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.wallet_api_marketing_specification.model.GetExperimentResultsResponseApi

interface MarketingApi {
    /**
     * Each key becomes its own experimentKeys query parameter; If-None-Match is required and sent
     * as given, so a matching server ETag can yield not-modified.
     */
    @GET("experiments/results")
    fun experimentsResultsGet(
        @Query("experimentKeys") experimentKeys: List<String>,
        @Query("installationIdentifier") installationIdentifier: String,
        @Header("If-None-Match") ifNoneMatch: String
    ): ApiResponse<GetExperimentResultsResponseApi, Any, Any>
}
