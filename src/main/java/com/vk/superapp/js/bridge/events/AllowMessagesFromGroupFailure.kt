/*
 * Failure reply for the allow-messages-from-group event: Gson writes "type", which defaults to the
 * failed-event name, and a nullable client error under "data".
 */
package com.vk.superapp.js.bridge.events

import com.vk.superapp.js.bridge.ClientError
import com.google.gson.annotations.SerializedName

data class AllowMessagesFromGroupFailure(
    @field:SerializedName("type")
    private val type: String? = "VKWebAppAllowMessagesFromGroupFailed",
    @field:SerializedName("data")
    private val clientError: ClientError? = null
) : BridgeEventError {
    override fun toString() = "Error(type=$type, clientError=$clientError)"
}
