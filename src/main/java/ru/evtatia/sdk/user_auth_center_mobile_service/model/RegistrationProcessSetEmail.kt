/*
 * Maps a JSON registration step that asks the user for an email.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both extras may be null, and an empty accounts list is distinct from a null one.
 */
data class RegistrationProcessSetEmail(
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("addToBackStack")
    override val addToBackStack: Boolean,
    @JsonProperty("step")
    override val step: Step,
    @JsonProperty("prefilledEmail")
    val prefilledEmail: String? = null,
    @JsonProperty("accounts")
    val accounts: List<Account>? = null
) : RegistrationProcessBase()
