/*
 * Describes one selectable country and carries it between Bundles through a hand-written
 * Parcelable implementation. The companion exposes a Russia instance and fixed ISO codes.
 */
package com.vk.auth.enterphone.choosecountry

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val id: Int,
    val phoneCode: String,
    val isoCode: String,
    val name: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order createFromParcel reads them back, so a change to either
     * method must be mirrored in the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(phoneCode)
            writeString(isoCode)
            writeString(name)
        }
    }

    companion object {
        private val RUSSIA = Country(
            id = 1,
            phoneCode = "7",
            isoCode = "RU",
            name = "Russia"
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(
                    id = parcel.readInt(),
                    phoneCode = parcel.readString()!!,
                    isoCode = parcel.readString()!!,
                    name = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }

        private val KAZAKH_ISO_CODE = "KZ"
        private val DEFAULT_ISO_CODE = "RU"

        fun getRussia(): Country = RUSSIA

        fun getKazakhIsoCode(): String = KAZAKH_ISO_CODE

        fun getDefaultIsoCode(): String = DEFAULT_ISO_CODE
    }
}
