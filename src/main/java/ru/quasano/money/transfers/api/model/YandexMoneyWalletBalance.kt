/*
 * Holds a wallet balance amount with an optional restriction and parcels it: the amount is written
 * first, then a 0/1 flag that says whether a restriction name follows.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Wallet balance
 */
data class YandexMoneyWalletBalance(
    @SerializedName("amount")
    val amount: MonetaryAmount,
    @SerializedName("restriction")
    val restriction: Restriction?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<YandexMoneyWalletBalance> {
        /**
         * Reads in the same order writeToParcel writes, so a flag of 0 yields a null restriction
         * and 1 reads the enum name back through valueOf.
         */
        override fun createFromParcel(parcel: Parcel) = YandexMoneyWalletBalance(
            MonetaryAmount.CREATOR.createFromParcel(parcel),
            parcel.run { if (readInt() == 0) null else Restriction.valueOf(readString()!!) }
        )

        override fun newArray(size: Int): Array<YandexMoneyWalletBalance?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        amount.writeToParcel(parcel, flags)
        parcel.run {
            if (restriction == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(restriction.name)
            }
        }
    }
}
