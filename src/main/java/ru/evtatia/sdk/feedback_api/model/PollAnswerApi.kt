/*
 * Polymorphic poll answer chosen by the JSON "pollType" string: "B2cNps" to NpsPollAnswerApi,
 * "Csi" to CsiPollAnswerApi.
 */
package ru.evtatia.sdk.feedback_api.model

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * EXISTING_PROPERTY with visible = true also fills each subclass's pollType field. Any other name
 * falls back to PollAnswerApiDefaultType.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    defaultImpl = PollAnswerApiDefaultType::class,
    property = "pollType",
    visible = true
)
@JsonSubTypes(
    JsonSubTypes.Type(name = "B2cNps", value = NpsPollAnswerApi::class),
    JsonSubTypes.Type(name = "Csi", value = CsiPollAnswerApi::class)
)
sealed class PollAnswerApi {
    abstract val pollType: PollTypeApi
}
