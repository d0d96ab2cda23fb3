/*
 * Handles the page's phone_change call. It publishes the new phone mask, closes the activity,
 * unregisters all JS handlers and replies {"result":1}. Null arguments get a null reply and cause
 * no side effects.
 */
package com.vk.superapp.browser.internal.ui.changephone

import com.vk.superapp.browser.internal.bridges.js.features.JsHandlerRegistry
import org.json.JSONObject

internal class PhoneChangeCallback(private val activity: VkChangePhoneActivity) : Function1<JSONObject?, JSONObject?> {
    override fun invoke(args: JSONObject?): JSONObject? {
        if (args == null) return null
        // getString throws if "phone" is missing, so in that case nothing is published or closed.
        PhoneChangeEvents.subject.accept(
            PhoneChangeEvent.PhoneMaskChanged(
                args.getString("phone")
            )
        )
        activity.finish()
        JsHandlerRegistry.clearHandlers()
        return JSONObject().apply { put("result", 1) }
    }
}
