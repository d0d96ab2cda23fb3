/*
 * Two optional text fields made parcelable by hand. writeToParcel writes description and then
 * value, and createFromParcel reads them back in that same order. Either field may be null on both
 * sides.
 */
package ru.quasano.money.offers.details.presentation.entity

import android.os.Parcel
import android.os.Parcelable

data class CashbackDescriptionRowViewEntity(
    val description: String? = null,
    val value: String? = null
) : Parcelable {
    override fun describeContents(): Int  = 0

    /**
     * Keep the write order in step with createFromParcel, or the two strings come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(description)
        writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<CashbackDescriptionRowViewEntity> {
        override fun createFromParcel(parcel: Parcel): CashbackDescriptionRowViewEntity {
            return CashbackDescriptionRowViewEntity(
                description = parcel.readString(),
                value = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CashbackDescriptionRowViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
