/*
 * JsApiMethod subtype holding a name, a count and a timestamp, initialised to null or zero.
 */
package com.vk.superapp.browser.utils

internal class JsApiCountedMethod : JsApiMethod(name = null, type = null, appId = 0L) {

    override val name: String? = null
        get() = field

    val count: Int = 0

    val timestamp: Long = 0L
}
