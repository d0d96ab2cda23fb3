/*
 * Request body for the regular phone login variant, which Jackson picks when the JSON "type" is
 * "Regular".
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneRegular(
    @JsonProperty("type")
    override val type: LoginPhoneRequestBase.Type,
    @JsonProperty("origin")
    override val origin: ApiOrigin,
) : LoginPhoneRequestBase()
