/*
 * Holds the same three overridden base fields as the set-password step, so only the Kotlin type
 * tells the two apart.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RecoveryPasswordProcessSuccess(
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("addToBackStack")
    override val addToBackStack: Boolean,
    @JsonProperty("step")
    override val step: Step
) : RecoveryPasswordProcessBase()
