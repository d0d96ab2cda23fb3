package com.vk.superapp.js.bridge.events

import com.vk.superapp.js.bridge.ClientError
import g3.c_2

/**
 * Failure payload: "type" and "data" keys come from the c_2 annotations, and data carries the
 * client error, which may be null.
 */
data class AddToCommunityFailure(
    @field:c_2("type")
    private val type: String? = "VKWebAppAddToCommunityFailed",
    @field:c_2("data")
    private val clientError: ClientError? = null
) : IdentificationStatusRepository {
    /**
     * Hand-written so logs show the class as "Error" rather than the data-class name.
     */
    override fun toString() = "Error(type=$type, clientError=$clientError)"
}
