@file:JvmName("ApiCallExtensions")

package com.vk.superapp.api.internal.extensions

import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.internal.ApiRequest2
import org.json.JSONObject

/**
 * Turns a generated [ApiCall] into a superapp request: the call's method and parameters are sent,
 * and the whole reply is handed to the call's own parser, which unwraps the `response` envelope.
 */
fun <T : Any> ApiCall<T>.toRequest(): ApiRequest2<T> {
    val call = this
    return object : ApiRequest2<T>(call.methodName) {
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
fun ApiCall<*>.toJsonRequest(): ApiRequest2<JSONObject> {
    val call = this
    return object : ApiRequest2<JSONObject>(call.methodName) {
        init {
            call.params.forEach { (key, value) -> addParam(key, value) }
        }

        override fun parseResponse(responseJson: JSONObject): JSONObject = responseJson
    }
}

/**
 * Sends the request with the user's access token.
 */
fun ApiRequest2<*>.markAuthorized() {
    setAuthorized(true)
}

/**
 * Lets the request's reply be served from the cache.
 */
fun ApiRequest2<*>.markCacheable() {
    setCacheable(true)
}
