/*
 * Holds a link sticker action with an optional tooltip text key, read from JSON by parse or from a
 * Serializer stream; serializeTo writes the link and then the tooltip key, in the order the
 * constructor reads them.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType
import kotlin.jvm.JvmField
import org.json.JSONException
import org.json.JSONObject

data class WebActionLink(
    private val link: String,
    private val tooltipTextKey: String?
) : StickerAction() {

    private val type = WebStickerType.LINK

    /**
     * Reading order must match serializeTo; the !! throws if the stored link is null.
     */
    constructor(s: Serializer) : this(
        s.readString()!!,
        s.readString()
    )

    override fun serializeTo(s: Serializer) = with(s) {
        writeString(link)
        writeString(tooltipTextKey)
    }

    companion object {
        @Throws(JSONException::class)
        fun parse(json: JSONObject): WebActionLink {
            // Only "link" is required here.
            return WebActionLink(
                json.getString("link"),
                json.optString("tooltip_text_key", null)
            )
        }

        @JvmField
        val CREATOR = object : Serializer.Creator<WebActionLink> {
            override fun createFromSerializer(s: Serializer) = WebActionLink(s)
            override fun newArray(size: Int) = arrayOfNulls<WebActionLink>(size)
        }
    }
}
