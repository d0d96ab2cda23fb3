/*
 * Jackson-mapped recovery step that carries the id, back-stack flag and step overridden from
 * RecoveryPasswordProcessBase, plus the list bound to the JSON key "accounts".
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RecoveryPasswordProcessSelectAccount(
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("addToBackStack")
    override val addToBackStack: Boolean,
    @JsonProperty("step")
    override val step: Step,
    @JsonProperty("accounts")
    val accounts: List<Account>
) : RecoveryPasswordProcessBase()
