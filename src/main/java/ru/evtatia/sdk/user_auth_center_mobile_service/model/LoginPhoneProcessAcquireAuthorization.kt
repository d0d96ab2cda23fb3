/*
 * Concrete process state that Jackson builds when the "step" property reads
 * "AcquireAuthorization"; that same property also fills step, so it should read
 * ACQUIRE_AUTHORIZATION.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginPhoneProcessAcquireAuthorization(
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("addToBackStack")
    override val addToBackStack: Boolean,
    @JsonProperty("step")
    override val step: Step,
) : LoginPhoneProcessBase()
