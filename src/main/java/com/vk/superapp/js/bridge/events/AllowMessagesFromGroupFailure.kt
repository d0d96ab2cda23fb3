package com.vk.superapp.js.bridge.events

import com.vk.superapp.js.bridge.ClientError
import g3.c_2

/**
 * Failure payload for this event; serialized keys are "type" and "data", and both values may be
 * null.
 */
data class AllowMessagesFromGroupFailure(
    @field:c_2("type")
    private val type: String? = "VKWebAppAllowMessagesFromGroupFailed",
    @field:c_2("data")
    private val clientError: ClientError? = null
) : IdentificationStatusRepository {
    /**
     * Prints as "Error(...)" instead of the data-class default.
     */
    override fun toString() = "Error(type=$type, clientError=$clientError)"
}
