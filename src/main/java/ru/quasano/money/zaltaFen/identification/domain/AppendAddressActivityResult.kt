/*
 * Carries the result of an address entry step across a Parcel: either the OpenSupport marker or
 * seven nullable address parts. Each subtype supplies its own CREATOR and writes and reads its own
 * fields in a fixed order. The sealed parent has no fields and no CREATOR, so each subtype's
 * CREATOR must be the one used to read it back.
 */
package ru.quasano.money.zaltaFen.identification.domain

import android.os.Parcel
import android.os.Parcelable

sealed class AppendAddressActivityResult : Parcelable {

    object OpenSupport : AppendAddressActivityResult() {
        override fun toString(): String = javaClass.simpleName

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes one placeholder int; createFromParcel must read exactly one int back to keep
            // the parcel position aligned.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenSupport> {
            override fun createFromParcel(parcel: Parcel): OpenSupport {
                parcel.readInt()
                // Returns the singleton itself, so identity checks against OpenSupport still hold
                // after unparceling.
                return OpenSupport
            }

            override fun newArray(size: Int): Array<OpenSupport?> = arrayOfNulls(size)
        }
    }

    data class AddressData(
            val region: String?,
            val area: String?,
            val city: String?,
            val street: String?,
            val house: String?,
            val block: String?,
            val flat: String?
    ) : AppendAddressActivityResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Field order must match the readString calls in CREATOR; null values round-trip as
            // null.
            out.writeString(region)
            out.writeString(area)
            out.writeString(city)
            out.writeString(street)
            out.writeString(house)
            out.writeString(block)
            out.writeString(flat)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AddressData> {
                // Arguments are positional, so the seven reads fill region through flat in the
                // same order they were written.
                override fun createFromParcel(parcel: Parcel): AddressData = AddressData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )

                override fun newArray(size: Int): Array<out AddressData?> = arrayOfNulls(size)

            }
        }
    }
}
