/*
 * Holds a titled limit with an optional value and moves it through an Android Parcel, writing and
 * reading title first, then value.
 */
package ru.quasano.money.identification.model

import android.os.Parcel
import android.os.Parcelable

data class LimitItem(
    val title: String,
    val value: String?
) : Parcelable {

    /**
     * The title read is asserted non-null, so a parcel holding a null title throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LimitItem> {
        override fun createFromParcel(parcel: Parcel): LimitItem {
            return LimitItem(parcel)
        }

        override fun newArray(size: Int): Array<LimitItem?> {
            return arrayOfNulls(size)
        }
    }

}
