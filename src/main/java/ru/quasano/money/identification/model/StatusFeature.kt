/*
 * Pairs a feature title with an availability flag and carries both through a Parcel, title first.
 */
package ru.quasano.money.identification.model

import android.os.Parcel
import android.os.Parcelable

data class StatusFeature(
    val title: String,
    val available: Boolean
) : Parcelable {

    /**
     * The flag is read as an int: any nonzero value gives true, zero gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Parcel has no boolean write here, so true goes out as 1 and false as 0.
        parcel.writeInt(if (available) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusFeature> {
        override fun createFromParcel(parcel: Parcel): StatusFeature {
            return StatusFeature(parcel)
        }

        override fun newArray(size: Int): Array<StatusFeature?> {
            return arrayOfNulls(size)
        }
    }

}
