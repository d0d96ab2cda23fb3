/*
 * Parcelable value describing the page a web view screen opens: the start URL, an optional POST
 * body, and optional success and fail URL prefixes. equals and hashCode are overridden so the byte
 * array is compared by content instead of by reference. writeToParcel and createFromParcel handle
 * the four fields in the same order.
 */
package ru.quasano.money.web.webview

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

/**
 * Information of page which should be loaded
 */
data class WebPageInfo(
    val startPageUrl: String,
    val startPagePostData: ByteArray? = null,
    val successUri: String? = null,
    val failUri: String? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WebPageInfo

        if (startPageUrl != other.startPageUrl) return false
        // Arrays compare by reference by default, so contents are compared here. Two null bodies
        // are equal, while a null and a non-null body are not.
        if (startPagePostData != null) {
            if (other.startPagePostData == null) return false
            if (!Arrays.equals(startPagePostData, other.startPagePostData)) return false
        } else if (other.startPagePostData != null) return false
        if (successUri != other.successUri) return false
        if (failUri != other.failUri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startPageUrl.hashCode()
        // Arrays.hashCode keeps the hash consistent with the content-based equals. Each null field
        // contributes 0.
        result = 31 * result + (startPagePostData?.let { Arrays.hashCode(it) } ?: 0)
        result = 31 * result + (successUri?.hashCode() ?: 0)
        result = 31 * result + (failUri?.hashCode() ?: 0)
        return result
    }

    /**
     * The write order must match the read order in createFromParcel. writeByteArray records a null
     * array so that createByteArray returns null again.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startPageUrl)
        dest.writeByteArray(startPagePostData)
        dest.writeString(successUri)
        dest.writeString(failUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebPageInfo> {
        override fun createFromParcel(parcel: Parcel): WebPageInfo {
            // startPageUrl is always written from a non-null String, so the !! holds for parcels
            // produced by writeToParcel.
            return WebPageInfo(
                parcel.readString()!!,
                parcel.createByteArray(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WebPageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
