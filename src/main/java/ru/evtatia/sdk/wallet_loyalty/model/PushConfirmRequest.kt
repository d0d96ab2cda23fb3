/*
 * Pairs a push ID with a request ID as the JSON body that confirms a push.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PushConfirmRequest(
    @JsonProperty("pushId")
    val pushId: String,
    @JsonProperty("requestId")
    val requestId: String
)
