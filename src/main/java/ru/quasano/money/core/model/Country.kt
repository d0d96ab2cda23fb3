/*
 * Holds a country code with its Russian and English names, mapped from the JSON keys "code", "ru"
 * and "en" and passable through Parcels.
 */
package ru.quasano.money.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Country(

    @SerializedName("code")
    val code: String,

    @SerializedName("ru")
    val ru: String,

    @SerializedName("en")
    val en: String

) : Parcelable {

    /**
     * Reads the three strings in the order writeToParcel writes them, and requireNotNull throws if
     * any of them comes back null.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString())
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(ru)
        writeString(en)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<Country> {

        override fun createFromParcel(parcel: Parcel): Country = Country(parcel)

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)

    }
}
