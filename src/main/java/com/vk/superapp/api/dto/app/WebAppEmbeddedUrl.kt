/*
 * Holds the URL to show and its original; fromJson requires view_url and leaves originalUrl null,
 * not viewUrl, when original_url is absent.
 */
package com.vk.superapp.api.dto.app

import org.json.JSONObject

data class WebAppEmbeddedUrl(
    val viewUrl: String,
    val originalUrl: String? = viewUrl,
) {

    companion object Factory {

        fun fromJson(json: JSONObject): WebAppEmbeddedUrl {
            return WebAppEmbeddedUrl(
                viewUrl = json.getString("view_url"),
                originalUrl = json.optString("original_url", null)
            )
        }

    }

}
