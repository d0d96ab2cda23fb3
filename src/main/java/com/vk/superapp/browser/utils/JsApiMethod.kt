/*
 * Sealed BrowserMessage base holding app id, overridable name and method type.
 */
package com.vk.superapp.browser.utils

import com.vk.superapp.browser.internal.bridges.JsApiMethodType

internal sealed class JsApiMethod(
    val appId: Long,
    open val name: String?,
    val type: JsApiMethodType?
) : BrowserMessage()
