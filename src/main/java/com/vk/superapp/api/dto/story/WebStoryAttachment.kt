/*
 * Describes a story attachment with caption text, a type, and an optional url, owner id, id and
 * access key. parse builds it from JSON and rejects any type other than url, audio, video or
 * photo. serializeTo writes six fields in a fixed order, and the secondary constructor reads them
 * back in that same order for CREATOR.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer
import org.json.JSONException
import org.json.JSONObject

data class WebStoryAttachment(
    val text: String,
    val type: String,
    val url: String?,
    val ownerId: Long?,
    val id: Int?,
    val accessKey: String?
) : Serializer.StreamParcelableAdapter() {

    /**
     * text and type are asserted non-null on read, so a stream that holds null in either position
     * throws here.
     */
    constructor(s: Serializer) : this(
        s.readString()!!,
        s.readString()!!,
        s.readString(),
        s.readNullableLong(),
        s.readNullableInt(),
        s.readString()
    )

    override fun serializeTo(s: Serializer) {
        s.writeString(this.text)
        s.writeString(this.type)
        // url and accessKey may be null and still go through the same writeString call as the
        // required fields.
        s.writeString(this.url)
        s.writeNullableLong(this.ownerId)
        s.writeNullableInt(this.id)
        s.writeString(this.accessKey)
    }

    companion object {

        @JvmField
        val CREATOR: Serializer.Creator<WebStoryAttachment> = object : Serializer.Creator<WebStoryAttachment> {

            override fun createFromSerializer(s: Serializer): WebStoryAttachment {
                return WebStoryAttachment(s)
            }

            override fun newArray(size: Int): Array<WebStoryAttachment?> {
                return arrayOfNulls(size)
            }
        }

        @Throws(JSONException::class)
        fun parse(jsonObject: JSONObject): WebStoryAttachment {
            // getString throws JSONException when text or type is missing, so both keys are
            // required.
            val text = jsonObject.getString("text")
            val type = jsonObject.getString("type")
            // For example, the type "sticker" throws here before any optional field is read.
            if (type !in setOf("url", "audio", "video", "photo")) {
                throw JSONException("Attachment type not supported $type")
            }
            // The null fallback makes a missing url come out as null instead of an empty string.
            val url = jsonObject.optString("url", null)
            // 0 means the value is absent
            val ownerId = jsonObject.optLong("owner_id", 0).takeIf { it != 0L }
            // optInt falls back to 0 for a missing or non-numeric id, so that case also ends up
            // null.
            val id = jsonObject.optInt("id", 0).takeIf { it != 0 }
            val accessKey = jsonObject.optString("access_key", null)
            return WebStoryAttachment(
                text = text,
                type = type,
                url = url,
                ownerId = ownerId,
                id = id,
                accessKey = accessKey
            )
        }
    }
}
