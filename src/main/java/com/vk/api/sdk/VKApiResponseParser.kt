package com.vk.api.sdk

/**
 * Turns the body of an API answer into the call's result.
 */
fun interface VKApiResponseParser<T> {

    /**
     * Parses [response], the raw text the server sent for [method].
     */
    fun a(method: String, response: String): T
}
