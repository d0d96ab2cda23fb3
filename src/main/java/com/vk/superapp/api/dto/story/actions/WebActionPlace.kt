/*
 * Holds a place (geo) sticker action. parse reads place id, title, optional category and optional
 * style from JSON, and rejects styles outside a fixed set. serializeTo writes the four fields in
 * the order the Serializer constructor reads them, with a nullable int for the category.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType
import kotlin.jvm.JvmField
import org.json.JSONException
import org.json.JSONObject

data class WebActionPlace(
    private val placeId: Int,
    private val title: String,
    private val categoryId: Int?,
    private val style: String?
) : StickerAction() {

    private val type: WebStickerType = WebStickerType.GEO

    constructor(s: Serializer) : this(
        s.readInt(),
        s.readString()!!,
        s.readNullableInt(),
        s.readString()
    )

    override fun serializeTo(s: Serializer) = with(s) {
        writeInt(placeId)
        writeString(title)
        writeNullableInt(categoryId)
        writeString(style)
    }

    companion object {
        @Throws(JSONException::class)
        fun parse(json: JSONObject): WebActionPlace {
            val placeId = json.getInt("place_id")
            val title = json.getString("title")
            // -1 marks a missing category
            val categoryId = json.optInt("category_id", -1).takeIf { it != -1 }
            val style = json.optString("style", null)

            val supportedStyles = setOf("blue", "green", "white", "transparent")
            // A null style skips the check; any value outside the four allowed, such as "red",
            // throws JSONException.
            if (style != null) {
                if (!supportedStyles.contains(style)) {
                    throw JSONException("Can't supported place style $style")
                }
            }
            return WebActionPlace(
                placeId,
                title,
                categoryId,
                style
            )
        }

        @JvmField
        val CREATOR = object : Serializer.Creator<WebActionPlace> {
            override fun createFromSerializer(s: Serializer) = WebActionPlace(s)
            override fun newArray(size: Int) = arrayOfNulls<WebActionPlace>(size)
        }
    }
}
