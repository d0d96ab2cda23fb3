/*
 * Holds a story sticker whose content is one of the six action kinds in WebStickerType, together
 * with its transform and delete flag. It comes from the mini app's JSON through parse, or from a
 * Serializer stream through the public constructor and CREATOR, which read back what serializeTo
 * wrote. Both paths settle the sticker type first and let it choose the action class that reads
 * the rest.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.actions.StickerAction
import com.vk.superapp.api.dto.story.actions.WebActionApp
import com.vk.superapp.api.dto.story.actions.WebActionHashtag
import com.vk.superapp.api.dto.story.actions.WebActionLink
import com.vk.superapp.api.dto.story.actions.WebActionMarketItem
import com.vk.superapp.api.dto.story.actions.WebActionMention
import com.vk.superapp.api.dto.story.actions.WebActionPlace
import org.json.JSONException
import org.json.JSONObject

/**
 * A sticker the story editor draws itself from an action (link, mention, hashtag, app, market
 * item or place), with its place on the story.
 */
data class WebNativeSticker(
    val actionType: WebStickerType,
    val action: StickerAction,
    override val transform: WebTransform,
    override val canDelete: Boolean
) : WebSticker(transform, canDelete) {

    /**
     * Must read the fields in the order serializeTo writes them; the action type is written first
     * so the matching action class reads the action.
     */
    constructor(s: Serializer) : this(s, WebStickerType.valueOf(s.readString()!!))

    /**
     * The type has already been read, so the action, then the transform, then the flag follow in
     * that order; for example a stream of "LINK", the link's fields, the transform and true.
     */
    private constructor(s: Serializer, type: WebStickerType) : this(
        type,
        readAction(s, type),
        WebTransform(s),
        s.readBoolean()
    )

    override fun serializeTo(s: Serializer) = with(s) {
        writeString(actionType.name)
        action.serializeTo(this)
        transform.serializeTo(this)
        writeBoolean(canDelete)
    }

    companion object {

        /**
         * This `when` covers every WebStickerType value, so a new value will not compile until it
         * gets a class here and in parse.
         */
        private fun readAction(s: Serializer, type: WebStickerType): StickerAction = when (type) {
            WebStickerType.LINK -> WebActionLink(s)
            WebStickerType.MENTION -> WebActionMention(s)
            WebStickerType.HASHTAG -> WebActionHashtag(s)
            WebStickerType.APP -> WebActionApp(s)
            WebStickerType.MARKET_ITEM -> WebActionMarketItem(s)
            WebStickerType.GEO -> WebActionPlace(s)
        }

        /**
         * "action_type" picks the action class that parses "action"; an unknown type throws.
         */
        @Throws(JSONException::class)
        fun parse(json: JSONObject): WebNativeSticker {
            val typeName = json.getString("action_type")
            // JSON matches the lowercase value, so "market_item" gives MARKET_ITEM, while the
            // stream stores the enum name and reads it back with valueOf.
            val type = WebStickerType.values().firstOrNull { it.value == typeName }
                ?: throw JSONException("action type $typeName not supported")
            val actionJson = json.getJSONObject("action")
            val action = when (type) {
                WebStickerType.LINK -> WebActionLink.parse(actionJson)
                WebStickerType.MENTION -> WebActionMention.parse(actionJson)
                WebStickerType.HASHTAG -> WebActionHashtag.parse(actionJson)
                WebStickerType.APP -> WebActionApp.parse(actionJson)
                WebStickerType.MARKET_ITEM -> WebActionMarketItem.parse(actionJson)
                WebStickerType.GEO -> WebActionPlace.parse(actionJson)
            }
            // A missing transform is parsed from an empty object and becomes all zeros with a null
            // gravity; a missing can_delete counts as true.
            return WebNativeSticker(
                actionType = type,
                action = action,
                transform = WebTransform.parse(json.optJSONObject("transform") ?: JSONObject()),
                canDelete = json.optBoolean("can_delete", true)
            )
        }

        @JvmField
        val CREATOR = object : Serializer.Creator<WebNativeSticker> {
            override fun createFromSerializer(s: Serializer) = WebNativeSticker(s)
            override fun newArray(size: Int) = arrayOfNulls<WebNativeSticker>(size)
        }
    }
}
