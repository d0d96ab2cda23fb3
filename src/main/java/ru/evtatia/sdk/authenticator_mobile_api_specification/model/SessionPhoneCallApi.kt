/*
 * Holds a phone-call session payload shaped field for field like SessionSmsApi; as a data class,
 * instances with equal fields compare equal and can be copied.
 */
package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

data class SessionPhoneCallApi(
    @JsonProperty("type")
    override val type: ApiSessionType,

    @JsonProperty("validUntil")
    override val validUntil: LocalDateTime,

    @JsonProperty("nextAvailableFrom")
    override val nextAvailableFrom: LocalDateTime,

    @JsonProperty("phone")
    val phone: String,

    @JsonProperty("codeLength")
    val codeLength: Int,

    @JsonProperty("attemptsLeft")
    val attemptsLeft: Int
) : SessionApi()
