/*
 * Holds a package's display texts and writes them to a Parcel, so an entity can be passed in a
 * Bundle or Intent.
 */
package ru.quasano.money.yoopackages.model

import android.os.Parcel
import android.os.Parcelable

data class PackageViewEntity(
    val expiryDate: String?,
    val description: String,
    val title: String
) : Parcelable {

    /**
     * Restores an entity written by [writeToParcel].
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        checkNotNull(parcel.readString()),
        checkNotNull(parcel.readString())
    )

    /**
     * The write order must match the read order in the Parcel constructor: expiryDate,
     * description, title. Only expiryDate may be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(expiryDate)
        dest.writeString(description)
        dest.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PackageViewEntity> {

        override fun createFromParcel(parcel: Parcel): PackageViewEntity = PackageViewEntity(parcel)

        override fun newArray(size: Int): Array<PackageViewEntity?> = arrayOfNulls(size)
    }
}
