/*
 * Carries only the three fields SessionApi requires, so unlike the code-based sessions it has no
 * codeLength or attemptsLeft to read.
 */
package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

data class SessionPushAppApi(
    @JsonProperty("type")
    override val type: ApiSessionType,

    @JsonProperty("validUntil")
    override val validUntil: LocalDateTime,

    @JsonProperty("nextAvailableFrom")
    override val nextAvailableFrom: LocalDateTime
) : SessionApi()
