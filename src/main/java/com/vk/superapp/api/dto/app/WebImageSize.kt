/*
 * Describes one rendition of an image by URL, height, width, a one-letter size class and a padding
 * flag, and supports JSON parsing and Parcel round-trips. When type is not given, calculateType
 * derives it from the dimensions.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import kotlin.math.max

data class WebImageSize(
        val url: String,
        val height: Int,
        val width: Int,
        val type: Char = calculateType(width, height),
        val withPadding: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in the Parcel constructor, and the type char
     * travels as its Int code.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(height)
        parcel.writeInt(width)
        parcel.writeInt(type.code)
        parcel.writeByte(if (withPadding) 1 else 0)
    }

    constructor(parcel: Parcel) : this(
            url = parcel.readString()!!,
            height = parcel.readInt(),
            width = parcel.readInt(),
            type = parcel.readInt().toChar(),
            withPadding = parcel.readByte() != 0.toByte()
    )


    companion object CREATOR : Parcelable.Creator<WebImageSize> {
        override fun createFromParcel(parcel: Parcel): WebImageSize {
            return WebImageSize(parcel)
        }

        override fun newArray(size: Int): Array<WebImageSize?> {
            return arrayOfNulls(size)
        }

        fun fromJson(image: JSONObject): WebImageSize {
            val url = "" + image.getString(if (image.has("url")) "url" else "src") //in some places photo objects contains src instead of url
            // Missing or non-positive dimensions fall back to 135 wide by 100 high, which
            // calculateType classes as 'p'.
            var width = image.optInt("width", 135)
            var height = image.optInt("height", 100)

            if (width <= 0) width = 135
            if (height <= 0) height = 100

            return WebImageSize(url, height, width)
        }

        fun calculateType(w: Int, h: Int) : Char {
            // Uses the larger side: 640 by 480 gives 640, which is above 604 but within 807, so
            // the result is 'y'. A negative larger side falls into 's'.
            val size = max(w, h)
            return when {
                size == 0 -> 'o'
                size <= 75 -> 's'
                size <= 130 -> 'm'
                size <= 200 -> 'p'
                size <= 320 -> 'q'
                size <= 510 -> 'r'
                size <= 604 -> 'x'
                size <= 807 -> 'y'
                size <= 1080 -> 'z'
                else -> 'w'
            }
        }

        // A 1 by 1 instance with an empty URL, returned by getEmpty as the shared fallback.
        private val EMPTY = WebImageSize("", 1, 1, 'm', false)

        fun getEmpty() : WebImageSize {
            return EMPTY
        }
    }
}
