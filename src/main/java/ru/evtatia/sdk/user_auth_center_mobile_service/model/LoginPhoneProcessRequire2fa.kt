/*
 * Describes a process response that needs a second factor, adding an authProcessId string to the
 * id, addToBackStack and step fields overridden from the base.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneProcessRequire2fa(
    @JsonProperty("id") override val id: String,
    @JsonProperty("addToBackStack") override val addToBackStack: Boolean,
    @JsonProperty("step") override val step: Step,
    @JsonProperty("authProcessId") val authProcessId: String
) : LoginPhoneProcessBase()
