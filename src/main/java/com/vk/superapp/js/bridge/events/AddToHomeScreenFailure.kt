package com.vk.superapp.js.bridge.events

import com.vk.superapp.js.bridge.ClientError
import g3.c_2

/**
 * Failure payload; type defaults to the "Failed" event name and data to a null error.
 */
data class AddToHomeScreenFailure(
    @field:c_2("type")
    private val type: String? = "VKWebAppAddToHomeScreenFailed",
    @field:c_2("data")
    private val clientError: ClientError? = null
) : IdentificationStatusRepository {
    /**
     * Logs as "Error(...)", the same shape as the other failures.
     */
    override fun toString() = "Error(type=$type, clientError=$clientError)"
}
