/*
 * Phone form of the recovery-init request: the inherited type and origin plus a phone string, each
 * bound by Jackson to the JSON key of the same name.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RecoveryPasswordInitRequestPhone(

    @JsonProperty("type")
    override val type: RecoveryPasswordInitRequestBase.Type,

    @JsonProperty("origin")
    override val origin: ApiOrigin,

    @JsonProperty("phone")
    val phone: kotlin.String
) : RecoveryPasswordInitRequestBase()
