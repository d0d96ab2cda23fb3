/*
 * Response wrapping the password recovery process state after confirmation.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RecoveryPasswordConfirmResponse(
    @JsonProperty("process")
    val process: RecoveryPasswordProcessBase,
)
