/*
 * Carries a fine UIN and whether to search at once, written to a Parcel as a string and then an
 * int.
 */
package ru.quasano.sdk.fines.presentation.finebynumber

import android.os.Parcel
import android.os.Parcelable

data class FineNumberData(
    val uin: String,
    val search: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uin)
        dest.writeInt(if (search) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FineNumberData> {

            override fun createFromParcel(source: Parcel): FineNumberData {
                // Reads in the order writeToParcel wrote; any nonzero int counts as true, and a
                // null string throws.
                return FineNumberData(source.readString()!!, source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<FineNumberData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
