/*
 * Recovery-init request that carries only the inherited type and origin, each bound by Jackson to
 * the JSON key of the same name.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RecoveryPasswordInitRequestBaseDefaultType(

    @JsonProperty("type")
    override val type: RecoveryPasswordInitRequestBase.Type,

    @JsonProperty("origin")
    override val origin: ApiOrigin
) : RecoveryPasswordInitRequestBase()
