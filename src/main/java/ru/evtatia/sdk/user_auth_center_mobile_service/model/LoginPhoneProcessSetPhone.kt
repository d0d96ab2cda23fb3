/*
 * Describes a process response asking for a phone number; it adds nothing beyond the id,
 * addToBackStack and step fields from the base.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneProcessSetPhone(
    @JsonProperty("id") override val id: String,
    @JsonProperty("addToBackStack") override val addToBackStack: Boolean,
    @JsonProperty("step") override val step: Step
) : LoginPhoneProcessBase()
