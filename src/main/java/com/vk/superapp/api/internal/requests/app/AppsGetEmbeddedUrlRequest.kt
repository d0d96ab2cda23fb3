/*
 * Requests apps.getEmbeddedUrl for an app and URL and parses the response object into
 * WebAppEmbeddedUrl.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.WebAppEmbeddedUrl
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Requests the embedded URL of an app.
 */
class AppsGetEmbeddedUrlRequest(
    appId: Long,
    url: String,
    ownerId: UserId = UserId.DEFAULT,
    ref: String? = null
) : WebApiRequest<WebAppEmbeddedUrl>("apps.getEmbeddedUrl") {

    init {
        putParam("app_id", appId)
        putParam("url", url)
        // ref goes to putParam even when null, without the null guard other requests use.
        putParam("ref", ref)
        // owner_id is UserId.DEFAULT when the caller omits it.
        putParam("owner_id", ownerId)
    }

    override fun parse(responseJson: JSONObject): WebAppEmbeddedUrl {
        return WebAppEmbeddedUrl.fromJson(responseJson.getJSONObject("response"))
    }
}
