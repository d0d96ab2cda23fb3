package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppsSecretHash
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Asks the server to sign a mini app's request id; the signature and its time come back as an
 * [AppsSecretHash].
 */
class GetSecretHashRequest(appId: Long, requestId: String) :
    WebApiRequest<AppsSecretHash>("apps.getSecretHash") {

    init {
        addParam("app_id", appId)
        addParam("request_id", requestId)
    }

    // AppsSecretHash reads the "response" object itself.
    override fun parse(responseJson: JSONObject): AppsSecretHash = AppsSecretHash.fromJson(responseJson)
}
