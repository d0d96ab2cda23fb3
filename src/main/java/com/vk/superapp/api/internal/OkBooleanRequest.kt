/*
 * Request whose parsed result is always true, whatever JSON comes back.
 */
package com.vk.superapp.api.internal

import org.json.JSONObject

open class OkBooleanRequest(method: String) : WebApiRequest<Boolean>(method) {

    override fun parseResponse(responseJson: JSONObject): Boolean {
        return true
    }

}
