/*
 * Carries four optional issue settings and parcels them as nullable strings in declaration order.
 * The creator reads them back in that same order, so changing the order on either side moves
 * values into the wrong fields.
 */
package ru.quasano.money.cards.order.coordinator.domain

import android.os.Parcel
import android.os.Parcelable

data class IssueParameters(
    val media: String?,
    val categoryId: String?,
    val designCode: String?,
    val paymentSystem: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(media)
        out.writeString(categoryId)
        out.writeString(designCode)
        out.writeString(paymentSystem)
    }

    class IssueParametersCreator : Parcelable.Creator<IssueParameters> {
        /**
         * readString returns null for a field that was written as null. Missing settings therefore
         * stay null after the round trip.
         */
        override fun createFromParcel(parcel: Parcel): IssueParameters {
            return IssueParameters(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IssueParameters?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueParameters> = IssueParametersCreator()
    }
}
