/*
 * Wraps the next recovery process state, read from the JSON key "process".
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RecoveryPasswordSetResponse(
    @JsonProperty("process")
    val process: RecoveryPasswordProcessBase
)
