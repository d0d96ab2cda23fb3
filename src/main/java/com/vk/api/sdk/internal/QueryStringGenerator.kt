package com.vk.api.sdk.internal

import java.net.URLEncoder

/**
 * Writes call arguments as a url-encoded query string.
 */
object QueryStringGenerator {

    /**
     * The query of [args] followed by the API version [version], the access token when there is
     * one and the app id when it is set (non-zero); every key and value is url-encoded.
     */
    @JvmStatic
    fun b(args: Map<String, String>, version: String, accessToken: String?, appId: Int): String {
        val all = LinkedHashMap(args)
        all["v"] = version
        if (!accessToken.isNullOrEmpty()) all["access_token"] = accessToken
        if (appId != 0) all["api_id"] = appId.toString()
        return all.entries.joinToString("&") { (key, value) -> "${encode(key)}=${encode(value)}" }
    }

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
