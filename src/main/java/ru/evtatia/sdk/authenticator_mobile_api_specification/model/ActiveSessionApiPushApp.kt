package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A session the user answers in the app on another device.
 */
data class ActiveSessionApiPushApp(
    @JsonProperty("type")
    override val type: ActiveSessionApiType,

    @JsonProperty("authProcessId")
    override val authProcessId: String,

    @JsonProperty("operationInfo")
    val operationInfo: ActiveSessionOperationInfo? = null
) : ActiveSessionApi()
