/*
 * Describes a transfer as a single p2p attribute built from source and destination, and its
 * companion offers getWalletType to label a pair of wallet ids. Both strings are parceled in
 * source, destination order.
 */
package ru.quasano.money.analytics.events.parameters

import android.os.Parcel
import android.os.Parcelable

class P2p(private val source: String, private val destination: String) : EventParameter {

    override fun describeContents(): Int {
        return 0
    }

    override fun addToMap(attributes: MutableMap<String, Any>) {
        // Joins the two strings with the character 2 between them, so source "card" and
        // destination "wallet" give "card2wallet".
        attributes["p2p"] = source + '2' + destination
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(destination)
    }

    companion object {
        @JvmStatic
        fun getWalletType(fromWallet: String?, toWallet: String?): String? {
            return if (fromWallet != null && toWallet != null) {
                if (fromWallet == toWallet) {
                    "myWallet"
                } else {
                    "otherWallet"
                }
            } else {
                null
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<P2p> = object : Parcelable.Creator<P2p> {
            override fun createFromParcel(parcel: Parcel): P2p {
                return P2p(parcel)
            }

            override fun newArray(size: Int): Array<P2p?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The as String casts throw if the Parcel yields null, since null cannot be cast to the
     * non-null String type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String
    )
}
