/*
 * Carries two flags, useMock and shouldBeEmpty, both false by default, across Android parcels with
 * a hand-written Parcelable.
 */
package ru.quasano.money.galveTra.presentation

import android.os.Parcel
import android.os.Parcelable

data class GalveTraConfig(
    val useMock: Boolean = false,
    val shouldBeEmpty: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0 in field order, and createFromParcel must read them in
        // that same order.
        parcel.writeInt(if (useMock) 1 else 0)
        parcel.writeInt(if (shouldBeEmpty) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GalveTraConfig> = object : Parcelable.Creator<GalveTraConfig> {
            override fun createFromParcel(parcel: Parcel): GalveTraConfig {
                // Arguments are evaluated left to right, so the first int read becomes useMock,
                // and any nonzero value counts as true.
                return GalveTraConfig(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<GalveTraConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
