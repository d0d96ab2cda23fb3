/*
 * Holds a link title and its URL and passes both through a Parcel, title before URL.
 */
package ru.quasano.money.identification.model

import android.os.Parcel
import android.os.Parcelable

data class StatusLink(
    val title: String,
    val url: String
) : Parcelable {

    /**
     * Both strings are asserted non-null, so a parcel holding a null for either throws when read.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<StatusLink> {
        override fun createFromParcel(source: Parcel): StatusLink = StatusLink(source)
        override fun newArray(size: Int): Array<StatusLink?> = arrayOfNulls(size)
    }

}
