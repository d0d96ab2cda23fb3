/*
 * Method whose name getter returns the private value field, with a key beside it.
 */
package com.vk.superapp.browser.utils

internal class JsApiStringMethod : JsApiMethod(name = null, type = null, appId = 0L) {

    override val name: String?
        get() = value

    val key: String? = null

    private val value: String? = null
}
