package com.vk.core.extensions

import okhttp3.Request

/**
 * The name of the API method this request calls ("users.get" for ".../method/users.get"), or
 * null when its path is no method call.
 */
fun Request.getApiMethod(): String? {
    val segments = url.pathSegments
    if (segments.size < 2 || segments[0] != "method") return null
    return segments[1].ifEmpty { null }
}
