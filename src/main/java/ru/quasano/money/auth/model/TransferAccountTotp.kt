/*
 * Holds a comment and seed string pair and parcels them as two strings in that order.
 */
package ru.quasano.money.auth.model

import android.os.Parcel
import android.os.Parcelable

data class TransferAccountTotp(
    val comment: String,
    val seed: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        parcel.writeString(seed)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferAccountTotp> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TransferAccountTotp> {
        override fun createFromParcel(parcel: Parcel): TransferAccountTotp {
            // The !! assertions hold for data written by writeToParcel here, since both fields are
            // non-null Strings. A parcel without those strings makes this call throw.
            return TransferAccountTotp(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransferAccountTotp?> {
            return arrayOfNulls(size)
        }
    }
}
