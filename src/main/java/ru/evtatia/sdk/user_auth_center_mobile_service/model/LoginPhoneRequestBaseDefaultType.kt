/*
 * Fallback subtype that Jackson builds when a phone login request's "type" names no registered
 * subtype, keeping both type and origin.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneRequestBaseDefaultType(
    @JsonProperty("type")
    override val type: LoginPhoneRequestBase.Type,
    @JsonProperty("origin")
    override val origin: ApiOrigin,
) : LoginPhoneRequestBase()
