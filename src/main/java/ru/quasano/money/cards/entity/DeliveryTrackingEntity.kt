/*
 * Holds a delivery's tracking number and tracking URL and parcels them as two strings, written and
 * read in the same order.
 */
package ru.quasano.money.cards.entity

import android.os.Parcel
import android.os.Parcelable

data class DeliveryTrackingEntity(
    val number: String,
    val url: String
) : Parcelable {


    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        dest.writeString(url)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryTrackingEntity> {
            override fun createFromParcel(source: Parcel): DeliveryTrackingEntity {
                // Both fields are non-null, so !! throws NullPointerException if the parcel holds
                // null in either slot.
                return DeliveryTrackingEntity(
                    number = source.readString()!!,
                    url = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DeliveryTrackingEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
