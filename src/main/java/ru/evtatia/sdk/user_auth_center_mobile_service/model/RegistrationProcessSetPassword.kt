/*
 * Maps a JSON registration step that asks for a password and carries only the three shared step
 * fields.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RegistrationProcessSetPassword(
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("addToBackStack")
    override val addToBackStack: Boolean,
    @JsonProperty("step")
    override val step: Step
) : RegistrationProcessBase()
