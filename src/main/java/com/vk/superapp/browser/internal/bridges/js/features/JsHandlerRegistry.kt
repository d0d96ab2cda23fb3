/*
 * Maps action names to handlers that take and return optional JSON. Registering an action again
 * replaces its handler, and clearHandlers drops all of them.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import androidx.annotation.MainThread
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Registry of handlers for named JS bridge actions.
 */
internal object JsHandlerRegistry {
    private val handlers = ConcurrentHashMap<String, (JSONObject?) -> JSONObject?>()

    fun registerHandler(action: String, handler: (JSONObject?) -> JSONObject?) {
        handlers[action] = handler
    }

    fun clearHandlers() {
        handlers.clear()
    }

    @MainThread
    fun invokeHandler(action: String, data: JSONObject?): JSONObject? {
        // Returns null both for an unregistered action and when the handler itself returns null.
        return handlers[action]?.invoke(data)
    }
}
