/*
 * Top-level body of the experiment results call, holding every ExperimentResultApi entry.
 */
package ru.evtatia.sdk.wallet_api_marketing_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class GetExperimentResultsResponseApi(

    @JsonProperty("results") val results: kotlin.collections.List<ExperimentResultApi>
)
