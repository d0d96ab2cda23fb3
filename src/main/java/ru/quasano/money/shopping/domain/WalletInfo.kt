/*
 * Holds whether a wallet is available and passes it between Android components as a Parcelable
 * that stores the flag as one int.
 */
package ru.quasano.money.shopping.domain

import android.os.Parcel
import android.os.Parcelable

data class WalletInfo(
    val available: Boolean
) : Parcelable {

    fun withAvailable(available: Boolean): WalletInfo = WalletInfo(available)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true, so
        // the read must mirror this single write.
        out.writeInt(if (available) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<WalletInfo> = object : Parcelable.Creator<WalletInfo> {
            override fun createFromParcel(parcel: Parcel): WalletInfo = WalletInfo(parcel.readInt() != 0)

            override fun newArray(size: Int): Array<WalletInfo?> = arrayOfNulls(size)
        }
    }
}
