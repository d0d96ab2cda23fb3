/*
 * Carries a person's id, names, photo URL and sex as a Parcelable, so it can travel in Android
 * bundles and intents.
 */
package com.vk.superapp.bridges.dto

import android.os.Parcel
import android.os.Parcelable

data class WebTarget(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val photoUrl: String,
    val sex: Int
) : Parcelable {

    // Missing strings in the parcel are read as empty strings
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the same order the Parcel constructor reads them. Changing one side
     * without the other misreads every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(photoUrl)
        dest.writeInt(sex)
    }

    companion object CREATOR : Parcelable.Creator<WebTarget> {
        override fun createFromParcel(parcel: Parcel): WebTarget = WebTarget(parcel)

        override fun newArray(size: Int): Array<WebTarget?> = arrayOfNulls(size)
    }
}
