/*
 * Jackson-mapped recovery step that holds only the three overridden base fields (id,
 * addToBackStack, step) and adds no data of its own.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RecoveryPasswordProcessSetPassword(
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("addToBackStack")
    override val addToBackStack: Boolean,
    @JsonProperty("step")
    override val step: Step
) : RecoveryPasswordProcessBase()
