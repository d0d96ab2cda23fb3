/*
 * Carries the chosen SBP bank, the phone number and the masked recipient name through an Android
 * Parcel, writing the three fields in a fixed order that the creator reads back in the same order.
 */
package ru.quasano.money.transfers.repository

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.transfers.api.model.SbpBank

/**
 * SBP parameters
 */
data class SbpParams(
    val sbpBank: SbpBank,
    val phone: String,
    val recipientMaskedName: String
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Field order here must match the reads in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sbpBank, flags)
        parcel.writeString(phone)
        parcel.writeString(recipientMaskedName)
    }

    class SbpParamsCreator : Parcelable.Creator<SbpParams> {
        override fun newArray(size: Int): Array<SbpParams?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): SbpParams = SbpParams(
            parcel.readParcelable<SbpBank>(SbpParams::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SbpParams> = SbpParamsCreator()
    }
}
