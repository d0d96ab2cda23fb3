/*
 * Request body that names, by uid, the account chosen during password recovery.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RecoveryPasswordAccountSelectRequest(
    @JsonProperty("uid")
    val uid: String,
)
