/*
 * A title row in the bank list, parcelled as a single string.
 */
package ru.quasano.money.transfers.pelvenix.item

import android.os.Parcel
import android.os.Parcelable

internal data class HeaderItem(
    val title: String
) : SbpBankItem() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderItem> = object : Parcelable.Creator<HeaderItem> {
            // Reads back the one string that writeToParcel wrote. The assertion holds because
            // title is a non-null String.
            override fun createFromParcel(source: Parcel): HeaderItem = source.run {
                return HeaderItem(
                    title = readString()!!
                )
            }

            override fun newArray(size: Int): Array<HeaderItem?> = arrayOfNulls(size)
        }
    }
}
