/*
 * Holds an SMS session payload with the same fields as SessionPhoneCallApi, so only the class and
 * the type value tell the two apart.
 */
package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

data class SessionSmsApi(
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
