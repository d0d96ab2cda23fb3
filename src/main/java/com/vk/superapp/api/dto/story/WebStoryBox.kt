/*
 * Models a story background with a background type, a camera type, and either a url or a blob,
 * together with a lock flag, an optional attachment, stickers and service info. parse reads the
 * JSON and hands the parts to other parsers: stickers go to WebStickerParser, the attachment to
 * WebStoryAttachment.parse, and service info to WebServiceInfo.parse. It also enforces the url and
 * blob rules. serializeTo and the secondary constructor carry seven fields in one fixed order.
 * serviceInfo is left out of the stream, so a round trip through Serializer always gives null for
 * it.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer
import org.json.JSONException
import org.json.JSONObject

data class WebStoryBox(
    val backgroundType: String,
    val cameraType: String?,
    val url: String?,
    val blob: String?,
    val locked: Boolean = false,
    val webStoryAttachment: WebStoryAttachment? = null,
    val stickers: List<WebSticker>? = null,
    val serviceInfo: WebServiceInfo? = null
) : Serializer.StreamParcelableAdapter() {

    // serviceInfo is not part of the serialized form
    constructor(s: Serializer) : this(
        s.readString()!!,
        s.readString(),
        s.readString(),
        s.readString(),
        s.readBoolean(),
        s.readParcelable(
            WebStoryAttachment::class.java.classLoader
        ),
        s.readParcelableList(
            WebSticker::class.java.classLoader!!
        ),
        null
    )

    override fun serializeTo(s: Serializer) {
        s.writeString(this.backgroundType)
        s.writeString(this.cameraType)
        s.writeString(this.url)
        s.writeString(this.blob)
        s.writeBoolean(this.locked)
        // The attachment and the sticker list are written as parcelables and read back using the
        // class loaders of WebStoryAttachment and WebSticker.
        s.writeParcelable(this.webStoryAttachment)
        s.writeParcelableList(this.stickers)
    }

    companion object {

        @JvmField
        val CREATOR: Serializer.Creator<WebStoryBox> = object : Serializer.Creator<WebStoryBox> {

            override fun createFromSerializer(s: Serializer): WebStoryBox {
                return WebStoryBox(s)
            }

            override fun newArray(size: Int): Array<WebStoryBox?> {
                return arrayOfNulls(size)
            }
        }

        @Throws(JSONException::class)
        fun parse(json: JSONObject): WebStoryBox {
            // A missing background_type gives an empty string, which is then treated as "none".
            var backgroundType = json.optString("background_type")
            if (backgroundType.isEmpty()) backgroundType = "none"
            // The null fallbacks keep a missing camera_type, url or blob as null, which the url
            // and blob checks below depend on.
            val cameraType = json.optString("camera_type", null)
            val url = json.optString("url", null)
            val blob = json.optString("blob", null)
            val locked = json.optBoolean("locked", false)

            // Array entries that are not JSON objects are skipped, and any null the parser returns
            // is removed by filterNotNull, so the list can be shorter than the array. If the
            // stickers key is absent, stickers stays null rather than becoming an empty list.
            val stickers = json.optJSONArray("stickers")?.let { array ->
                ArrayList<WebSticker?>(array.length()).apply {
                    for (i in 0 until array.length()) {
                        val stickerJson = array.optJSONObject(i)
                        if (stickerJson != null) {
                            val sticker = WebStickerParser.parse(stickerJson)
                            add(sticker)
                        }
                    }
                }.filterNotNull()
            }

            // url and blob cannot both be present.
            if (url != null && blob != null) throw JSONException("You can't pass url and blob immediately")

            // For example, "none" with neither url nor blob passes, while any other type with
            // neither throws. A missing background_type counts as "none", so it never needs a
            // source.
            if (url == null && blob == null && backgroundType != "none") {
                throw JSONException("Background type $backgroundType require url or blob")
            }

            // A JSONException from the attachment parser, such as one for an unsupported type,
            // propagates out of this parse.
            return WebStoryBox(
                backgroundType = backgroundType,
                cameraType = cameraType,
                url = url,
                blob = blob,
                locked = locked,
                webStoryAttachment = json.optJSONObject("attachment")?.let { attach ->
                    WebStoryAttachment.parse(
                        attach
                    )
                },
                stickers = stickers,
                serviceInfo = json.optJSONObject("service_info")
                    ?.let { serviceInfo ->
                        WebServiceInfo.parse(
                            serviceInfo
                        )
                    }
            )
        }
    }
}
