package com.vk.superapp.js.bridge.events

import com.vk.superapp.js.bridge.ClientError
import com.google.gson.annotations.SerializedName

/**
 * Failure payload: "type" and "data" keys come from the SerializedName annotations, and data carries the
 * client error, which may be null.
 */
data class AddToCommunityFailure(
    @field:SerializedName("type")
    private val type: String? = "VKWebAppAddToCommunityFailed",
    @field:SerializedName("data")
    private val clientError: ClientError? = null
) : BridgeEventError {
    /**
     * Hand-written so logs show the class as "Error" rather than the data-class name.
     */
    override fun toString() = "Error(type=$type, clientError=$clientError)"
}
