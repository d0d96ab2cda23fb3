/*
 * Phone login request variant chosen when "type" is "SocialAccount". Besides type and origin, it
 * carries the id of the social account login process it continues.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneSocialAccount(
    @JsonProperty("type")
    override val type: LoginPhoneRequestBase.Type,
    @JsonProperty("origin")
    override val origin: ApiOrigin,
    @JsonProperty("loginSocialAccountProcessId")
    val loginSocialAccountProcessId: String,
) : LoginPhoneRequestBase()
