/*
 * Response wrapping the password recovery process state after an account is selected.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RecoveryPasswordAccountSelectResponse(
    @JsonProperty("process")
    val process: RecoveryPasswordProcessBase,
)
