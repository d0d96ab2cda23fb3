package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A session the user answers by entering [confirmationCode] on another device.
 */
data class ActiveSessionApiPushCode(
    @JsonProperty("type")
    override val type: ActiveSessionApiType,

    @JsonProperty("authProcessId")
    override val authProcessId: String,

    @JsonProperty("confirmationCode")
    val confirmationCode: String,

    @JsonProperty("operationInfo")
    val operationInfo: ActiveSessionOperationInfo? = null
) : ActiveSessionApi()
