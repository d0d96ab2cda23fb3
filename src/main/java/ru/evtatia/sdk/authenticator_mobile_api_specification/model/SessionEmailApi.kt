/*
 * Holds an email session payload; Jackson fills each constructor parameter from the JSON key named
 * in its @JsonProperty.
 */
package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

/**
 * The inherited timestamps are LocalDateTime values, which carry no zone or offset.
 */
data class SessionEmailApi(
    @JsonProperty("type")
    override val type: ApiSessionType,

    @JsonProperty("validUntil")
    override val validUntil: LocalDateTime,

    @JsonProperty("nextAvailableFrom")
    override val nextAvailableFrom: LocalDateTime,

    @JsonProperty("email")
    val email: String,

    @JsonProperty("codeLength")
    val codeLength: Int,

    @JsonProperty("attemptsLeft")
    val attemptsLeft: Int
) : SessionApi()
