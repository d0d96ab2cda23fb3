/*
 * Holds a hashtag sticker action with an optional style, parsed from JSON or rebuilt from a
 * Serializer stream; serializeTo writes hashtag then style, the order the stream constructor reads
 * them.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType
import kotlin.jvm.JvmField
import org.json.JSONException
import org.json.JSONObject

data class WebActionHashtag(
    private val hashtag: String,
    private val style: String?
) : StickerAction() {

    private val type: WebStickerType = WebStickerType.HASHTAG

    constructor(s: Serializer) : this(
        s.readString()!!,
        s.readString()
    )

    override fun serializeTo(s: Serializer) = with(s) {
        writeString(hashtag)
        writeString(style)
    }

    companion object {
        @Throws(JSONException::class)
        fun parse(json: JSONObject): WebActionHashtag {
            // A missing "hashtag" throws JSONException, while a missing "style" gives null.
            return WebActionHashtag(
                json.getString("hashtag"),
                json.optString("style", null)
            )
        }

        @JvmField
        val CREATOR = object : Serializer.Creator<WebActionHashtag> {
            override fun createFromSerializer(s: Serializer) = WebActionHashtag(s)
            override fun newArray(size: Int) = arrayOfNulls<WebActionHashtag>(size)
        }
    }
}
