@file:JvmName("ApiCallExtensions")

package com.vk.superapp.api.internal.extensions

import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Turns a generated [ApiCall] into a superapp request: the call's method and parameters are sent,
 * and the whole reply is handed to the call's own parser, which unwraps the `response` envelope.
 */
fun <T : Any> ApiCall<T>.toRequest(): WebApiRequest<T> {
    val call = this
    return object : WebApiRequest<T>(call.methodName) {
        init {
            call.params.forEach { (key, value) -> addParam(key, value) }
        }

        override fun parseResponse(responseJson: JSONObject): T = call.parseResponse(responseJson.toString())
    }
}

/**
 * Turns a generated [ApiCall] into a superapp request whose result is the whole JSON reply, the
 * `response` envelope included; the call's own parser is not used.
 */
fun ApiCall<*>.toJsonRequest(): WebApiRequest<JSONObject> {
    val call = this
    return object : WebApiRequest<JSONObject>(call.methodName) {
        init {
            call.params.forEach { (key, value) -> addParam(key, value) }
        }

        override fun parseResponse(responseJson: JSONObject): JSONObject = responseJson
    }
}

/**
 * Sends the request with the user's access token.
 */
fun WebApiRequest<*>.markAuthorized() {
    setAuthorized(true)
}

/**
 * Lets the request's reply be served from the cache.
 */
fun WebApiRequest<*>.markCacheable() {
    setCacheable(true)
}
