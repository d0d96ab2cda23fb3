package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @param type Unique identifier for the service
 * @param title Service human-readable title
 * @param logoUrl Service logo-icon url
 */

data class Service(
    @JsonProperty("type") val type: ApiOrigin,
    @JsonProperty("title") val title: String,
    @JsonProperty("logoUrl") val logoUrl: String
)
