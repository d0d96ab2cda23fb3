/*
 * Carries an availability flag and optional rules text. It writes them to a Parcel as an int, 1 or
 * 0, followed by a nullable string, and CREATOR reads them back in that order.
 */
package ru.quasano.money.shopping.articleInfoType.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ShopMiteRoInfoViewEntity(
    val available: Boolean,
    val rules: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(if (available) 1 else 0)
        // A null rules value comes back as null, because writeString and readString both carry
        // null.
        parcel.writeString(rules)
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<ShopMiteRoInfoViewEntity> =
            object : Parcelable.Creator<ShopMiteRoInfoViewEntity> {
                override fun createFromParcel(parcel: Parcel): ShopMiteRoInfoViewEntity {
                    return ShopMiteRoInfoViewEntity(parcel.readInt() != 0, parcel.readString())
                }

                override fun newArray(size: Int): Array<ShopMiteRoInfoViewEntity?> {
                    return arrayOfNulls<ShopMiteRoInfoViewEntity>(size)
                }
            }
    }

}
