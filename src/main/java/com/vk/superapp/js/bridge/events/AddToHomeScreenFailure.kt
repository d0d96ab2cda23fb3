/*
 * Failure reply for the add-to-home-screen event: Gson writes "type", which defaults to the
 * failed-event name, and a nullable client error under "data".
 */
package com.vk.superapp.js.bridge.events

import com.vk.superapp.js.bridge.ClientError
import com.google.gson.annotations.SerializedName

data class AddToHomeScreenFailure(
    @field:SerializedName("type")
    private val type: String? = "VKWebAppAddToHomeScreenFailed",
    @field:SerializedName("data")
    private val clientError: ClientError? = null
) : BridgeEventError {
    override fun toString() = "Error(type=$type, clientError=$clientError)"
}
