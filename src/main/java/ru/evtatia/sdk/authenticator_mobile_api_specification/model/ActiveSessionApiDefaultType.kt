/*
 * Fallback active session for a type with no subtype entry; holds only the shared fields.
 */
package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ActiveSessionApiDefaultType(
    @JsonProperty("type")
    override val type: ActiveSessionApiType,

    @JsonProperty("authProcessId")
    override val authProcessId: String
) : ActiveSessionApi()
