/*
 * Models three auth results: success carrying an AuthResult, a login-password prompt flag, or a
 * parsed service reply.
 */
package com.vk.superapp.browser.internal.delegates.data

import com.vk.auth.api.models.AuthResult
import org.json.JSONObject

sealed class AuthOutcome {
    class AuthSuccess(
        val authResult: AuthResult
    ) : AuthOutcome()

    class LoginPasswordRequired(
        val showLoginPassword: Boolean
    ) : AuthOutcome()

    class ServiceResponse(jsonData: JSONObject) : AuthOutcome() {
        /**
         * Missing keys become empty strings and a non-object payload becomes null, so empty()
         * yields all-blank fields.
         */
        val text = jsonData.optString("text")
        val status = jsonData.optString("status")
        val payload = jsonData.optJSONObject("payload")?.toString()
        val requestId = jsonData.optString("request_id")

        companion object {
            fun empty() = ServiceResponse(JSONObject())
        }
    }
}
