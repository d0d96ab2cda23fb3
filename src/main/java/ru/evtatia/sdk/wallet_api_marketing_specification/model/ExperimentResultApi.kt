/*
 * One entry of the experiment results list: a key and its result string.
 */
package ru.evtatia.sdk.wallet_api_marketing_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ExperimentResultApi(
    @JsonProperty("key") val key: kotlin.String,
    @JsonProperty("result") val result: kotlin.String
)
