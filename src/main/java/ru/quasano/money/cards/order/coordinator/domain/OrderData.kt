/*
 * Names the chosen card category, option and design. All three are parcelled as strings in a fixed
 * order that the creator reads back in the same sequence.
 */
package ru.quasano.money.cards.order.coordinator.domain

import android.os.Parcel
import android.os.Parcelable

data class OrderData(
    val categoryId: String,
    val optionId: String,
    val designCode: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(categoryId)
        out.writeString(optionId)
        out.writeString(designCode)
    }

    class OrderDataCreator : Parcelable.Creator<OrderData> {
        override fun createFromParcel(parcel: Parcel): OrderData {
            // Each cast assumes a non-null string was written, which the constructor guarantees.
            // If a parcel holds null here, the cast throws instead of producing an OrderData.
            return OrderData(parcel.readString() as String, parcel.readString() as String, parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<OrderData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<OrderData> = OrderDataCreator()
    }
}
