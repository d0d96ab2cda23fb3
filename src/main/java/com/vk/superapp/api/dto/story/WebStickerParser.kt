/*
 * Chooses how to parse a sticker from its "sticker_type" string and hands the nested "sticker"
 * object to that parser.
 */
package com.vk.superapp.api.dto.story

import org.json.JSONException
import org.json.JSONObject

object WebStickerParser {

    @Throws(JSONException::class)
    fun parse(json: JSONObject): WebSticker {
        val stickerType = json.getString("sticker_type")
        val data = json.getJSONObject("sticker")
        // Any other type throws JSONException, as do the missing keys above.
        return when (stickerType) {
            "renderable" -> WebRenderableSticker.parse(data)
            "native" -> WebNativeSticker.parse(data)
            else -> throw JSONException("sticker type $stickerType not supported")
        }
    }
}
