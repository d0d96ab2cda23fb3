package com.vk.superapp.js.bridge.events

import com.vk.superapp.js.bridge.ClientError
import g3.c_2

/**
 * Failure payload whose "data" key holds the client error; both fields may be null.
 */
data class AddToFavoritesFailure(
    @field:c_2("type")
    private val type: String? = "VKWebAppAddToFavoritesFailed",
    @field:c_2("data")
    private val clientError: ClientError? = null
) : IdentificationStatusRepository {
    /**
     * Logs as "Error(...)" to match the other failure events.
     */
    override fun toString() = "Error(type=$type, clientError=$clientError)"
}
