/*
 * Wraps a WebImage as a photo that can travel through a Parcel by nesting the WebImage as a
 * Parcelable, and compares instances by their sizes.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable

class WebPhoto(val sizes: WebImage) : Parcelable {

    /**
     * Makes the same pick as WebImage.findClosestSize but falls back to the shared empty size when
     * there are no sizes, so callers never get null.
     */
    fun getSizeForWidth(width: Int): WebImageSize {
        return sizes.findClosestSize(width) ?: WebImageSize.getEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebPhoto) return false

        if (sizes != other.sizes) return false

        return true
    }

    override fun hashCode(): Int {
        return sizes.hashCode()
    }

    override fun toString(): String {
        return "WebPhoto(sizes=$sizes)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reading this back relies on WebImage's class loader to find its CREATOR.
        parcel.writeParcelable(sizes, flags)
    }

    constructor(p: Parcel) : this(
            sizes =  p.readParcelable<WebImage>(WebImage::class.java.classLoader)!!
    )

    companion object CREATOR : Parcelable.Creator<WebPhoto> {
        override fun createFromParcel(parcel: Parcel): WebPhoto {
            return WebPhoto(parcel)
        }

        override fun newArray(size: Int): Array<WebPhoto?> {
            return arrayOfNulls(size)
        }
    }
}
