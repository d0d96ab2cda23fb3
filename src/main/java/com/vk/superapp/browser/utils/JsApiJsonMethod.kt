/*
 * JsApiMethod subtype carrying an optional JSONObject payload, null by default.
 */
package com.vk.superapp.browser.utils

import org.json.JSONObject

internal class JsApiJsonMethod : JsApiMethod(type = null, appId = 0L, name = null) {

    val json: JSONObject? = null
}
