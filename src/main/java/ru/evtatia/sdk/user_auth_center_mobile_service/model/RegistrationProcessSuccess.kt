/*
 * Maps the final JSON registration step, which delivers an access token and, optionally, the
 * result of binding a social account.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * accessToken is non-nullable and has no default, while bindSocialAccountResult may be null.
 */
data class RegistrationProcessSuccess(
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("addToBackStack")
    override val addToBackStack: Boolean,
    @JsonProperty("step")
    override val step: Step,
    @JsonProperty("accessToken")
    val accessToken: String,
    @JsonProperty("bindSocialAccountResult")
    val bindSocialAccountResult: BindSocialAccountResultBase? = null
) : RegistrationProcessBase()
