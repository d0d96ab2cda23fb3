/*
 * Holds the available sizes of one image and picks the size that best fits a requested width. It
 * also converts that list to and from JSON and a Parcel. findClosestSize does the picking, and
 * getImageByWidth wraps it with the shared empty size as a fallback. The companion builds
 * instances either from the prefixed keys of a JSON object or from an array of size objects parsed
 * by WebImageSize.fromJson. The Parcel write and read both use a typed list of WebImageSize.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.abs

class WebImage(val images: List<WebImageSize>) : Parcelable {

    /**
     * Walks the list in order, so the result depends on that order. For widths 100, 200, 50 and
     * size 120, it first picks 100 (difference 20). Then 200 is wider but its difference of 80 is
     * not smaller, and 50 is skipped as narrower, so the result is 100.
     */
    fun findClosestSize(size: Int): WebImageSize? {
        if (images.isEmpty()) {
            return null
        }

        var minDiff = Int.MAX_VALUE
        var minElement: WebImageSize? = null

        images.forEach { element ->
            // only a wider size than the current pick may replace it
            if (minElement != null && minElement!!.width >= element.width) {
                return@forEach
            }

            val diff = abs(element.width - size)

            if (minElement == null || diff < minDiff) {
                minDiff = diff
                minElement = element
            }
        }

        return minElement
    }

    /**
     * The size closest to [width] as [findClosestSize] picks it; with no sizes the shared empty
     * size.
     */
    fun getImageByWidth(width: Int): WebImageSize = findClosestSize(width) ?: WebImageSize.getEmpty()

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebImage) return false

        if (images != other.images) return false

        return true
    }

    override fun hashCode(): Int {
        return images.hashCode()
    }

    override fun toString(): String {
        return "WebImage(images=$images)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(images)
    }

    constructor(parcel: Parcel) : this(
            images = parcel.createTypedArrayList(WebImageSize.CREATOR)!!
    )

    companion object CREATOR : Parcelable.Creator<WebImage> {
        override fun createFromParcel(parcel: Parcel): WebImage {
            return WebImage(parcel)
        }

        override fun newArray(size: Int): Array<WebImage?> {
            return arrayOfNulls(size)
        }

        fun fromJsonWithPrefix(photoPrefix: String, data: JSONObject?) : WebImage {
            val arr = ArrayList<WebImageSize>()

            if (data != null && data.length() > 0) {
                val iterator = data.keys()

                while (iterator.hasNext()) {
                    val key = iterator.next()
                    if (key.startsWith(photoPrefix)) {
                        // The rest of the key after the prefix must be an integer, otherwise toInt
                        // throws NumberFormatException; for example, key photo_100 gives a size
                        // 100 wide and 100 high.
                        val size = key.substring(photoPrefix.length).toInt()
                        arr.add(WebImageSize(data.getString(key), size, size))
                    }
                }
            }

            return WebImage(arr)
        }

        fun fromJsonArray(data: JSONArray?): WebImage {
            val arr = ArrayList<WebImageSize>()

            // A null array gives zero iterations and an empty image, and entries that are not JSON
            // objects are skipped.
            for (i in 0 until (data?.length() ?: 0)) {
                data?.optJSONObject(i)?.let {
                    arr += WebImageSize.fromJson(it)
                }
            }

            return WebImage(arr)
        }
    }
}
