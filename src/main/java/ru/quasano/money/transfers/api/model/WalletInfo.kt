/*
 * Holds the single transfer history id of a payee's wallet. Gson fills it from JSON, and it is
 * passed between components as a Parcelable. Equality, hashing and the text form all depend on
 * that one string. The parcel holds nothing but the string, so writing and reading are a single
 * call each.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Details of the payee's wallet
 *
 * @property transferHistoryId Transfer ID in the history
 */
class WalletInfo(
    @SerializedName("transferHistoryId")
    val transferHistoryId: String
) : Parcelable {

    /**
     * Equality rests on the history id alone, so two instances with the same id compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletInfo) return false

        if (transferHistoryId != other.transferHistoryId) return false

        return true
    }

    override fun hashCode(): Int {
        return transferHistoryId.hashCode()
    }

    override fun toString(): String {
        return "WalletInfo(" +
                "transferHistoryId=$transferHistoryId" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel holds only this string, with no flag, because the property is non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transferHistoryId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WalletInfo> =
            object : Parcelable.Creator<WalletInfo> {
                // Reads back the one string; a null in the parcel throws NullPointerException
                // through !!.
                override fun createFromParcel(parcel: Parcel): WalletInfo = WalletInfo(
                    transferHistoryId = parcel.readString()!!
                )

                // Array factory for the framework; every slot starts as null.
                override fun newArray(size: Int): Array<WalletInfo?> = arrayOfNulls(size)
            }
    }
}
