package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer
import org.json.JSONException
import org.json.JSONObject

/**
 * A sticker drawn from a picture the mini app gives, by url or as a blob, with its
 * content type, its original size when known and its place on the story.
 */
data class WebRenderableSticker(
    val contentType: String,
    val url: String?,
    val blob: String?,
    val originalWidth: Int?,
    val originalHeight: Int?,
    override val transform: WebTransform,
    override val canDelete: Boolean
) : WebSticker(transform, canDelete) {

    /**
     * Must read the fields in the order serializeTo writes them.
     */
    constructor(s: Serializer) : this(
        s.readString()!!,
        s.readString(),
        s.readString(),
        s.readNullableInt(),
        s.readNullableInt(),
        WebTransform(s),
        s.readBoolean()
    )

    override fun serializeTo(s: Serializer) = with(s) {
        writeString(contentType)
        writeString(url)
        writeString(blob)
        writeNullableInt(originalWidth)
        writeNullableInt(originalHeight)
        transform.serializeTo(this)
        writeBoolean(canDelete)
    }

    companion object {
        /**
         * "content_type" is required; the other keys are optional.
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject): WebRenderableSticker {
            val url = json.optString("url", null)
            val blob = json.optString("blob", null)
            return WebRenderableSticker(
                contentType = json.getString("content_type"),
                url = url,
                blob = blob,
                originalWidth = if (json.has("original_width")) json.getInt("original_width") else null,
                originalHeight = if (json.has("original_height")) json.getInt("original_height") else null,
                transform = WebTransform.parse(json.optJSONObject("transform") ?: JSONObject()),
                canDelete = json.optBoolean("can_delete", true)
            )
        }

        @JvmField
        val CREATOR = object : Serializer.Creator<WebRenderableSticker> {
            override fun createFromSerializer(s: Serializer) = WebRenderableSticker(s)
            override fun newArray(size: Int) = arrayOfNulls<WebRenderableSticker>(size)
        }
    }
}
