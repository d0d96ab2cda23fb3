/*
 * Fallback step that Jackson builds when the step name is missing or matches no listed subtype; it
 * keeps only id, addToBackStack and step.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RecoveryPasswordProcessBaseDefaultType(

    @JsonProperty("id")
    override val id: kotlin.String,

    @JsonProperty("addToBackStack")
    override val addToBackStack: kotlin.Boolean,

    @JsonProperty("step")
    override val step: RecoveryPasswordProcessBase.Step
) : RecoveryPasswordProcessBase()
