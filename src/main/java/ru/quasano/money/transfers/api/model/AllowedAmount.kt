/*
 * Holds lists of minimum and maximum monetary amounts read from JSON, and makes them parcelable by
 * writing each list as a count followed by its elements.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AllowedAmount(
    @SerializedName("min")
    val min: List<MonetaryAmount>,
    @SerializedName("max")
    val max: List<MonetaryAmount>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The layout is min count, min amounts, max count, max amounts; for two minimums and
            // one maximum the parcel holds 2, two amounts, 1, one amount.
            writeInt(min.size)
            min.forEach { it.writeToParcel(this, flags) }
            writeInt(max.size)
            max.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<AllowedAmount> {
        override fun createFromParcel(parcel: Parcel): AllowedAmount = with(parcel) {
            // Reads must follow the exact write order, or a count would be taken from the middle
            // of an amount.
            val minSize = readInt()
            val min = ArrayList<MonetaryAmount>(minSize)
            for (i in 0 until minSize) {
                min.add(MonetaryAmount.CREATOR.createFromParcel(parcel))
            }
            val maxSize = readInt()
            val max = ArrayList<MonetaryAmount>(maxSize)
            for (i in 0 until maxSize) {
                max.add(MonetaryAmount.CREATOR.createFromParcel(parcel))
            }
            AllowedAmount(min, max)
        }

        override fun newArray(size: Int): Array<AllowedAmount?> = arrayOfNulls(size)
    }
}
