package ru.evtatia.sdk.authenticator_mobile_api_specification.model

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.yooshopping_specification.model.MonetaryAmount

/**
 * The operation a session confirms: its name, its key and its amount, each when known.
 */
data class ActiveSessionOperationInfo(
    @JsonProperty("operationName")
    val operationName: String? = null,

    @JsonProperty("operationKey")
    val operationKey: String? = null,

    @JsonProperty("amount")
    val amount: MonetaryAmount? = null
)
