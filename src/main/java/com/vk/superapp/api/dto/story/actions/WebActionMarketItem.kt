/*
 * Holds a market item sticker action: a required title plus optional product id, owner and link.
 * parse reads these from JSON and converts the owner to UserId only when it is present.
 * serializeTo writes them in the exact order the Serializer constructor reads them back, using
 * nullable writers so absent values survive the round trip.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.extensions.optLongOrNull
import com.vk.core.serialize.Serializer
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId
import com.vk.superapp.api.dto.story.WebStickerType
import java.io.IOException
import kotlin.jvm.JvmField
import kotlin.jvm.Throws
import org.json.JSONException
import org.json.JSONObject

data class WebActionMarketItem(
    private val title: String,
    private val productId: Long?,
    private val ownerId: UserId?,
    private val link: String?
) : StickerAction() {

    private val type: WebStickerType = WebStickerType.MARKET_ITEM

    constructor(s: Serializer) : this(
        s.readString()!!,
        s.readNullableLong(),
        s.readParcelable(UserId::class.java.classLoader) as UserId?,
        s.readString()
    )

    @Throws(IOException::class)
    override fun serializeTo(s: Serializer) = with(s) {
        writeString(title)
        writeNullableLong(productId)
        writeParcelable(ownerId)
        writeString(link)
    }

    companion object {
        @Throws(JSONException::class)
        fun parse(json: JSONObject): WebActionMarketItem {
            val title = json.getString("title")
            val productId = json.optLongOrNull("product_id")
            // The ?. skips toUserId when no owner id is found, leaving ownerId null.
            val ownerId = json.optLongOrNull("owner_id")?.toUserId()
            val link = json.optString("link", null)
            return WebActionMarketItem(
                title,
                productId,
                ownerId,
                link
            )
        }

        @JvmField
        val CREATOR = object : Serializer.Creator<WebActionMarketItem> {
            override fun createFromSerializer(s: Serializer) = WebActionMarketItem(s)
            override fun newArray(size: Int) = arrayOfNulls<WebActionMarketItem>(size)
        }
    }
}
