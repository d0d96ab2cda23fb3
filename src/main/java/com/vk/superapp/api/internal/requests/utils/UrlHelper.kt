/*
 * Stateless helpers for web requests: guess a MIME type from a URL, flatten multi-valued headers,
 * and split a query string into pairs.
 */
package com.vk.superapp.api.internal.requests.utils

import android.webkit.MimeTypeMap

internal object UrlHelper {

    fun getMimeType(url: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        // An unknown or absent extension falls back to text/plain.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "text/plain"
    }

    /**
     * Values are joined with semicolons, so ["a", "b"] gives "a;b" and an empty list gives "".
     */
    fun joinHeaderValues(maps: Map<String, List<String>>): Map<String, String> {
        val sb = StringBuilder()
        val result = HashMap<String, String>()
        maps.forEach { (name, values) ->
            sb.delete(0, sb.length)
            if (values.isNotEmpty()) {
                for (value in values) {
                    sb.append(value).append(";")
                }
            }
            if (sb.isNotEmpty()) {
                // Drops the trailing separator left by the loop.
                sb.deleteCharAt(sb.length - 1)
            }
            result[name] = sb.toString()
        }
        return result
    }

    fun parseQueryString(body: String): Map<String, String> = body.split("&").map { params ->
        val keyValue = params.split("=")
        // A part without "=" gets an empty value, text after a second "=" is dropped ("k=a=b"
        // gives k to a), and a repeated key keeps its last value.
        if(keyValue.size < 2) {
            keyValue[0] to ""
        } else {
            keyValue[0] to keyValue[1]
        }
    }.toMap()
}
