/*
 * Pairs an available flag with optional rules text and parcels them as an int then a string. Shop
 * writes it inline, so these slots sit between url and offerId.
 */
package ru.quasano.money.shopping.domain

import android.os.Parcel
import android.os.Parcelable

data class ShopMiteRoInfo(
    val available: Boolean,
    val rules: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (available) 1 else 0)
        parcel.writeString(rules)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopMiteRoInfo> = ShopMiteRoInfoCreator()
    }

    class ShopMiteRoInfoCreator: Parcelable.Creator<ShopMiteRoInfo> {
        override fun createFromParcel(parcel: Parcel): ShopMiteRoInfo {
            // Any nonzero int means available, and rules is read without !! because it may be
            // null.
            return ShopMiteRoInfo(parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<ShopMiteRoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
