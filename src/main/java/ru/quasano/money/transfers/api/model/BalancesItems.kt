/*
 * Wraps a list of wallet balances read from the "items" JSON key, and parcels it as a count
 * followed by each balance.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BalancesItems(
    @SerializedName("items")
    val items: List<YandexMoneyWalletBalance>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(items.size)
            // Each balance writes its own fields in turn, relying on its creator to read them back
            // in the same order.
            items.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BalancesItems> {

        override fun createFromParcel(parcel: Parcel): BalancesItems = with(parcel) {
            // The count comes first, so an empty list is a single 0 and the loop reads nothing.
            val size = readInt()
            val items = ArrayList<YandexMoneyWalletBalance>(size)
            for (i in 0 until size) {
                items.add(YandexMoneyWalletBalance.CREATOR.createFromParcel(this))
            }
            BalancesItems(items)
        }

        override fun newArray(size: Int): Array<BalancesItems?> = arrayOfNulls(size)
    }
}
