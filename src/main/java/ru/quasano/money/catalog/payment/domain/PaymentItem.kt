/*
 * Holds one payment entry with a title, a category id and a selection flag. It is Parcelable so
 * that ShowList can write items out and rebuild them.
 */
package ru.quasano.money.catalog.payment.domain

import android.os.Parcel
import android.os.Parcelable

data class PaymentItem(val title: String, val categoryId: Long, val isSelected: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        writeLong(categoryId)
        // The flag is stored as 1 or 0, and reading treats any nonzero int as true.
        writeInt(if (isSelected) 1 else 0)
    }

    class PaymentItemCreator : Parcelable.Creator<PaymentItem> {
        override fun createFromParcel(parcel: Parcel): PaymentItem = parcel.run {
            PaymentItem(
                    readString()!!,
                    readLong(),
                    readInt() != 0)
        }

        override fun newArray(size: Int): Array<PaymentItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = PaymentItemCreator()
    }
}
