/*
 * Holds a push-code session payload; like the SMS and email sessions it reports codeLength and
 * attemptsLeft, but it has no phone or email field.
 */
package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

data class SessionPushCodeApi(
    @JsonProperty("type")
    override val type: ApiSessionType,

    @JsonProperty("validUntil")
    override val validUntil: LocalDateTime,

    @JsonProperty("nextAvailableFrom")
    override val nextAvailableFrom: LocalDateTime,

    @JsonProperty("codeLength")
    val codeLength: Int,

    @JsonProperty("attemptsLeft")
    val attemptsLeft: Int
) : SessionApi()
