/*
 * Shipment tracking number and link, read from JSON by Gson and passed between Android components
 * as a Parcelable. writeToParcel and DeliveryTrackingCreator must agree on field order: number
 * first, then url.
 */
package ru.quasano.money.cards.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Information about the shipping tracking info
 */
data class DeliveryTracking(

    /**
     * Tracking number
     */
    @SerializedName("number") val number: String,

    /**
     * Tracking url service
     */
    @SerializedName("url") val url: String
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(number)
        writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryTracking> = DeliveryTrackingCreator()
    }
}

/**
 * Rebuilds DeliveryTracking from a parcel, reading the strings in the order writeToParcel wrote
 * them.
 */
class DeliveryTrackingCreator : Parcelable.Creator<DeliveryTracking> {
    override fun createFromParcel(parcel: Parcel): DeliveryTracking {
        // requireNotNull throws IllegalArgumentException if either string was written as null,
        // since both properties are non-null.
        return DeliveryTracking(requireNotNull(parcel.readString()), requireNotNull(parcel.readString()))
    }

    override fun newArray(size: Int): Array<DeliveryTracking?> {
        return arrayOfNulls(size)
    }
}
