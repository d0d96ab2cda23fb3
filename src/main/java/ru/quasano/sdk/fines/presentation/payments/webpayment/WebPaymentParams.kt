/*
 * Parcelable carrier for the payment URL, its POST parameters and two flags. It is written by
 * hand: the URL, then the entry count, then each key and value, then the flags as ints.
 * ParamsCreator reads the fields back in that same order.
 */
package ru.quasano.sdk.fines.presentation.payments.webpayment

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class WebPaymentParams(
        val url: String,
        val params: Map<String, String>,
        val elsaRo: Boolean,
        val bindCard: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // The count comes first so that the reader knows how many key/value pairs follow.
        parcel.writeInt(params.size)
        params.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
        // Booleans are stored as 1 or 0.
        parcel.writeInt(if (elsaRo) 1 else 0)
        parcel.writeInt(if (bindCard) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParamsCreator : Parcelable.Creator<WebPaymentParams> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): WebPaymentParams {
            val url = parcel.readString()!!
            val size = parcel.readInt()
            // A LinkedHashMap keeps the entries in the order they were written. Sizing it to the
            // count avoids rehashing.
            val params = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                params[parcel.readString()] = parcel.readString()
            }
            // This order must match writeToParcel, and any nonzero value reads as true.
            val linked = parcel.readInt() != 0
            val bind = parcel.readInt() != 0
            return WebPaymentParams(url, params as Map<String, String>, linked, bind)
        }

        override fun newArray(size: Int): Array<out WebPaymentParams?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebPaymentParams> = ParamsCreator()
    }
}
