/*
 * Describes a shop, including nested ShopMiteRoInfo and WalletInfo records, and round-trips it
 * through an Android Parcel. ShopCreator reads the values positionally, in the order writeToParcel
 * emits them, and passes them straight into the constructor. Kotlin evaluates constructor
 * arguments left to right, which keeps those reads in sequence.
 */
package ru.quasano.money.shopping.domain

import android.os.Parcel
import android.os.Parcelable

data class Shop(
    val id: String,
    val title: String,
    val imageUrl: String,
    val monochromeImageUrl: String,
    val articleMaskUrl: String?,
    val url: String,
    val miteRo: ShopMiteRoInfo,
    val offerId: String?,
    val wallet: WalletInfo,
    val legalInfo: String,
    val regionalPrice: Boolean
) : Parcelable {

    /**
     * Order must match ShopCreator's argument order; nested miteRo and wallet are written
     * inline, so their own field order is part of this layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(monochromeImageUrl)
        // articleMaskUrl may be null: writeString accepts null, and the matching read at this
        // position has no !!.
        parcel.writeString(articleMaskUrl)
        parcel.writeString(url)
        miteRo.writeToParcel(parcel, flags)
        parcel.writeString(offerId)
        wallet.writeToParcel(parcel, flags)
        parcel.writeString(legalInfo)
        // The Boolean travels as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (regionalPrice) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shop> = ShopCreator()
    }

    class ShopCreator: Parcelable.Creator<Shop> {
        override fun createFromParcel(parcel: Parcel): Shop {
            // Only articleMaskUrl and offerId may come back null; every other string read asserts
            // non-null and throws on a null.
            return Shop(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                ShopMiteRoInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                WalletInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Shop?> {
            return arrayOfNulls(size)
        }
    }
}
