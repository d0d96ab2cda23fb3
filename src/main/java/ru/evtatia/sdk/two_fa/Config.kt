/*
 * Holds the settings for one two-factor flow as a Parcelable so it can be passed in an Intent
 * extra. writeToParcel and the private Parcel constructor must write and read the fields in the
 * same order.
 */
package ru.evtatia.sdk.two_fa

import android.os.Parcel
import android.os.Parcelable

data class Config(
    internal val processId: String,
    internal val host: String,
    internal val authToken: String?,
    internal val confirmationHelpActionVisible: Boolean,
    internal val style: Style?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processId)
        parcel.writeString(host)
        parcel.writeString(authToken)
        parcel.writeInt(if (confirmationHelpActionVisible) 1 else 0)
        // A 0/1 marker comes before the optional style so the reader knows whether Style data
        // follows.
        if (style == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            style.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel) = Config(parcel)
        override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
    }

    /**
     * The non-null asserts throw if processId or host were written as null.
     */
    private constructor(parcel: Parcel) : this(
        processId = parcel.readString()!!,
        host = parcel.readString()!!,
        authToken = parcel.readString(),
        confirmationHelpActionVisible = parcel.readInt() != 0,
        style = if (parcel.readInt() == 0) null else Style.CREATOR.createFromParcel(parcel)
    )
}
