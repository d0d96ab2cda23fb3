package ru.evtatia.sdk.two_fa

import android.os.Parcel
import android.os.Parcelable

/**
 * One font of the host app: the font resource [resId] and the weight (100..900) it is drawn with.
 */
data class FontResource(
    val resId: Int,
    val weight: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
        parcel.writeInt(weight)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FontResource> = object : Parcelable.Creator<FontResource> {

            override fun createFromParcel(parcel: Parcel): FontResource =
                FontResource(resId = parcel.readInt(), weight = parcel.readInt())

            override fun newArray(size: Int): Array<FontResource?> = arrayOfNulls(size)
        }
    }
}
