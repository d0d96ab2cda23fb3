/*
 * Fallback state for any "step" string with no registered subtype; it keeps id, addToBackStack and
 * step so callers can still inspect it.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneProcessBaseDefaultType(
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("addToBackStack")
    override val addToBackStack: Boolean,
    @JsonProperty("step")
    override val step: Step,
) : LoginPhoneProcessBase()
