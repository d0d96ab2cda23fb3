package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A social account binding result with only the field every result has.
 */
data class BindSocialAccountResultBaseDefaultType(
    @JsonProperty("type")
    override val type: Type
) : BindSocialAccountResultBase()
