package com.vk.superapp.browser.utils

import com.vk.superapp.browser.internal.bridges.JsApiEvent

/**
 * Events start with app id 0, no request id, and are neither secure nor async.
 */
internal sealed class JsApiEventRequest : JsApiRequest(appId = 0L, requestId = null, secure = false, async = false) {

    abstract fun toJsApiEvent(): JsApiEvent

    /**
     * The clip the event is about and the owner of that clip; the page receives both with the event.
     */
    abstract val clipId: Int

    abstract val clipOwnerId: Long

    val count: Int = 0

    val timestamp: Long = 0L
}
