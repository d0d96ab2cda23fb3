package com.vk.api.external.call

import okhttp3.RequestBody

/**
 * A POST of [body] to a full [url] (not an API method name), sent with the given [headers] and
 * tried again up to [retryCount] times.
 */
open class HttpUrlPostCall(
    val url: String,
    val body: RequestBody,
    val headers: List<Header> = emptyList(),
    val retryCount: Int = 0
) {

    /**
     * The headers the request carries.
     */
    fun a(): List<Header> = headers

    /**
     * The body that is posted.
     */
    fun b(): RequestBody = body

    /**
     * How many more times the call is tried when it fails.
     */
    fun c(): Int = retryCount

    /**
     * The address the body is posted to.
     */
    fun e(): String = url

    /**
     * One request header.
     */
    class Header(val name: String, val value: String) {

        fun a(): String = name

        fun b(): String = value
    }
}
