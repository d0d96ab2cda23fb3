package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An account a process offers to pick: its [uid], what it is shown with, and the [services] it is used in.
 */
data class Account(
    @JsonProperty("uid") val uid: String,
    @JsonProperty("displayName") val displayName: String? = null,
    @JsonProperty("avatarUrl") val avatarUrl: String? = null,
    @JsonProperty("phone") val phone: String? = null,
    @JsonProperty("email") val email: String? = null,
    @JsonProperty("services") val services: List<Service> = emptyList()
)
