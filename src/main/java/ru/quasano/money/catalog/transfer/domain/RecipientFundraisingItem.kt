/*
 * Holds the fundraising recipient option, with just a selection flag and a view id, and
 * round-trips it through a Parcel. writeToParcel writes the flag as 1 or 0, then the view id's
 * enum name, and FundraisingItemCreator reads them back in that same order.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.remoteconfig.model.SelectedViewId

/**
 * Краудфандинг в описании заплатить
 */
data class RecipientFundraisingItem(
    val isSelected: Boolean,
    override val viewId: SelectedViewId = SelectedViewId.CATALOG_TRANSFERS_FUNDRAISING,
) : RecipientItem() {

    override fun withSelected(isSelected: Boolean): RecipientItem = copy(isSelected = isSelected)

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(viewId.name)
    }

    class FundraisingItemCreator : Parcelable.Creator<RecipientFundraisingItem> {
        override fun createFromParcel(parcel: Parcel): RecipientFundraisingItem {
            return RecipientFundraisingItem(
                isSelected = parcel.readInt() != 0,
                viewId = SelectedViewId.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RecipientFundraisingItem?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecipientFundraisingItem> = FundraisingItemCreator()
    }
}
