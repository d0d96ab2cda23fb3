/*
 * Holds a mention sticker action with an optional style, built from JSON by parse or from a
 * Serializer stream; serializeTo writes the mention and then the style, matching the order the
 * stream constructor reads.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType
import kotlin.jvm.JvmField
import org.json.JSONException
import org.json.JSONObject

data class WebActionMention(
    private val mention: String,
    private val style: String?
) : StickerAction() {

    /**
     * Not serialized and, as a body property, outside the data class equals and hashCode.
     */
    private val type: WebStickerType = WebStickerType.MENTION

    constructor(s: Serializer) : this(
        s.readString()!!,
        s.readString()
    )

    override fun serializeTo(s: Serializer) = with(s) {
        writeString(mention)
        writeString(style)
    }

    companion object {
        @Throws(JSONException::class)
        fun parse(json: JSONObject): WebActionMention {
            // Missing "mention" throws; missing "style" gives null.
            return WebActionMention(
                json.getString("mention"),
                json.optString("style", null)
            )
        }

        @JvmField
        val CREATOR = object : Serializer.Creator<WebActionMention> {
            override fun createFromSerializer(s: Serializer) = WebActionMention(s)
            override fun newArray(size: Int) = arrayOfNulls<WebActionMention>(size)
        }
    }
}
