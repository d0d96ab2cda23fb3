/*
 * A parcelable row for one cashback redeem operation, holding resource ids and optional texts.
 * writeToParcel and createFromParcel walk the fields in one fixed order: two ints, three nullable
 * strings, then an optional color stored as a presence flag. Adding or reordering a field needs
 * the same change on both sides.
 */
package ru.quasano.money.offers.details.presentation.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class CashbackRedeemOperationsViewEntity(
    @DrawableRes val badgeIcon: Int,
    @ColorRes val badgeIconColor: Int,
    val orderAmount: String?,
    val redeemDate: String?,
    val redeemValue: String?,
    @ColorRes val redeemValueColor: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(badgeIcon)
        writeInt(badgeIconColor)
        writeString(orderAmount)
        writeString(redeemDate)
        writeString(redeemValue)
        // Presence flag followed by the value, matching createFromParcel
        if (redeemValueColor == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(redeemValueColor)
        }
    }

    companion object CREATOR : Parcelable.Creator<CashbackRedeemOperationsViewEntity> {
        override fun createFromParcel(parcel: Parcel): CashbackRedeemOperationsViewEntity {
            return CashbackRedeemOperationsViewEntity(
                badgeIcon = parcel.readInt(),
                badgeIconColor = parcel.readInt(),
                orderAmount = parcel.readString(),
                redeemDate = parcel.readString(),
                redeemValue = parcel.readString(),
                redeemValueColor = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CashbackRedeemOperationsViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
