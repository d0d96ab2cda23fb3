/*
 * Holds an app sticker action, built from JSON by parse or from a Serializer stream, and written
 * back by serializeTo in the same field order the stream constructor reads.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType
import kotlin.jvm.JvmField
import org.json.JSONException
import org.json.JSONObject

data class WebActionApp(
    private val appId: Int,
    private val appContext: String?
) : StickerAction() {

    /**
     * Fixed per class and not written by serializeTo; as a body property it is also outside the
     * data class equals and hashCode.
     */
    private val type: WebStickerType = WebStickerType.APP

    constructor(s: Serializer) : this(
        s.readInt(),
        s.readString()
    )

    override fun serializeTo(s: Serializer) = with(s) {
        writeInt(appId)
        writeString(appContext)
    }

    companion object {
        @Throws(JSONException::class)
        fun parse(json: JSONObject): WebActionApp {
            return WebActionApp(
                json.getInt("app_id"),
                json.optString("app_context", null)
            )
        }

        @JvmField
        val CREATOR = object : Serializer.Creator<WebActionApp> {
            override fun createFromSerializer(s: Serializer) = WebActionApp(s)
            override fun newArray(size: Int) = arrayOfNulls<WebActionApp>(size)
        }
    }
}
