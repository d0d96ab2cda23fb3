/*
 * Reply to a recovery init, holding the current process step and a nullable tmxSessionId that
 * stays null when the key is missing.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RecoveryPasswordInitResponse(

    @JsonProperty("process")
    val process: RecoveryPasswordProcessBase,

    @JsonProperty("tmxSessionId")
    val tmxSessionId: String? = null
)
