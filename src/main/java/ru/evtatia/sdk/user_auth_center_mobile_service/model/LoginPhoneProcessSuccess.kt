/*
 * Describes a successful process response, adding the accessToken string to the id, addToBackStack
 * and step fields overridden from the base class.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneProcessSuccess(
    @JsonProperty("id") override val id: String,
    @JsonProperty("addToBackStack") override val addToBackStack: Boolean,
    @JsonProperty("step") override val step: Step,
    @JsonProperty("accessToken") val accessToken: String
) : LoginPhoneProcessBase()
