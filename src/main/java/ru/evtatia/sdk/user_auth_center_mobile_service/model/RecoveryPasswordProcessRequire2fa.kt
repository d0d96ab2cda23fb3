/*
 * Step built for both Require2faPhone and Require2faEmail, so step tells the channel apart.
 * authProcessId is carried as its own id alongside the process id.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RecoveryPasswordProcessRequire2fa(

    @JsonProperty("id")
    override val id: kotlin.String,

    @JsonProperty("addToBackStack")
    override val addToBackStack: kotlin.Boolean,

    @JsonProperty("step")
    override val step: RecoveryPasswordProcessBase.Step,

    @JsonProperty("authProcessId")
    val authProcessId: kotlin.String
) : RecoveryPasswordProcessBase()
