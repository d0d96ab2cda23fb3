package com.vk.api.sdk.internal

import com.vk.api.sdk.exceptions.VKApiExecutionException
import org.json.JSONObject

/**
 * Reads the error parts of API answers.
 */
object VKErrorUtils {

    /**
     * The exception of the API error [errorJson] raised by [method].
     */
    @JvmStatic
    fun g(errorJson: JSONObject, method: String): VKApiExecutionException =
        VKApiExecutionException.b(errorJson, method)

    /**
     * The error of the answer [responseJson] of [method], or null when the answer is a success: an
     * answer with a `response` succeeded, otherwise its `error` or first `execute_errors` entry
     * is the error.
     */
    @JvmStatic
    fun h(responseJson: JSONObject, method: String): VKApiExecutionException? {
        if (responseJson.has("response")) return null
        responseJson.optJSONObject("error")?.let { return g(it, method) }
        responseJson.optJSONArray("execute_errors")?.optJSONObject(0)?.let { return g(it, method) }
        return null
    }
}
