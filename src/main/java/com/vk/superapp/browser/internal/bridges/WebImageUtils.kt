/*
 * Turns JSON arrays of image URLs into screen-sized WebImage lists, and percent-encodes strings
 * for use in URLs.
 */
package com.vk.superapp.browser.internal.bridges

import android.net.Uri
import com.vk.core.util.Screen
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebImageSize
import java.net.URLEncoder
import org.json.JSONArray

object WebImageUtils {
    // URLEncoder turns spaces into '+', so they are percent-encoded instead
    fun encodeUrl(string: String) = URLEncoder.encode(string, "utf-8").replace("+", "%20")
    /**
     * Returns an empty list for a null or empty array; each kept URL becomes one WebImage with a
     * single size equal to the current screen width and height.
     */
    fun toWebImages(data: JSONArray?): List<WebImage> {
        val length = data?.length() ?: 0
        if (data == null || length == 0) return emptyList()

        return (0 until length).map { data.optString(it) }.map { url ->
            val scheme =
                runCatching {
                    Uri.parse(url).scheme
                }.getOrNull()
                    ?: return emptyList()

            if (scheme != "http" && scheme != "https") return emptyList()

            url
        }.map { url ->
            WebImage(
                listOf(
                    WebImageSize(
                        url = url,
                        width = Screen.width(),
                        height = Screen.height()
                    )
                )
            )
        }
    }
}
