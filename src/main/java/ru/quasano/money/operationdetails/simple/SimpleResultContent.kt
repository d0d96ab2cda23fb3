/*
 * Holds a result screen's title, subtitle and success flag as a Parcelable so they can travel
 * inside a Bundle. writeToParcel writes both strings, then the flag as 1 or 0, and CREATOR reads
 * them back in that same order, so the two orders must change together.
 */
package ru.quasano.money.operationdetails.simple

import android.os.Parcel
import android.os.Parcelable

data class SimpleResultContent(val title: String? = null,
                               val subtitle: String? = null,
                               val isSuccess: Boolean = true) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeInt(if (isSuccess) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SimpleResultContent> = object : Parcelable.Creator<SimpleResultContent> {
            override fun createFromParcel(parcel: Parcel): SimpleResultContent {
                return SimpleResultContent(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SimpleResultContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
