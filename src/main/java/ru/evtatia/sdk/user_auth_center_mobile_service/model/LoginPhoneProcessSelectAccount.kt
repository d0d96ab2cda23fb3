/*
 * Describes a process response offering accounts to pick from, carried as a list of Account beside
 * the id, addToBackStack and step fields overridden from the base.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneProcessSelectAccount(
    @JsonProperty("id") override val id: String,
    @JsonProperty("addToBackStack") override val addToBackStack: Boolean,
    @JsonProperty("step") override val step: Step,
    @JsonProperty("accounts") val accounts: List<Account>
) : LoginPhoneProcessBase()
