/*
 * Handles a JS bridge call that ends a password change. For a non-null request it sets RESULT_OK,
 * finishes the activity, clears the registered JS handlers and answers with result 1. A null
 * request gets null back and changes nothing.
 */
package com.vk.auth.changepassword

import android.app.Activity
import com.vk.superapp.browser.internal.bridges.js.features.JsHandlerRegistry
import org.json.JSONObject

internal class PasswordChangeResultHandler(private val activity: VkChangePasswordActivity) :
    Function1<JSONObject?, JSONObject?> {

    override fun invoke(request: JSONObject?): JSONObject? {
        if (request == null) return null

        activity.setResult(Activity.RESULT_OK)
        activity.finish()

        JsHandlerRegistry.clearHandlers()

        val response = JSONObject()
        response.put("result", 1)
        return response
    }
}
