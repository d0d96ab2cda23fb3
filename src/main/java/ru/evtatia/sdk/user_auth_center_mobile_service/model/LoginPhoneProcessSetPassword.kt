/*
 * Describes a process response asking for a password; account is nullable with a null default, so
 * code reading it must handle the case where no account is given.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneProcessSetPassword(
    @JsonProperty("id") override val id: String,
    @JsonProperty("addToBackStack") override val addToBackStack: Boolean,
    @JsonProperty("step") override val step: Step,
    @JsonProperty("account") val account: Account? = null
) : LoginPhoneProcessBase()
