/*
 * Fallback answer for unmatched pollType names, carrying only that type.
 */
package ru.evtatia.sdk.feedback_api.model

import com.fasterxml.jackson.annotation.JsonProperty

data class PollAnswerApiDefaultType(
    @JsonProperty("pollType")
    override val pollType: PollTypeApi
) : PollAnswerApi()
