/*
 * Holds the wallet recipient option with availability, optional description text, a selection flag
 * and a view id, and round-trips it through a Parcel. Four values are written as int, string, int,
 * then the enum name, and WalletItemCreator reads them back in that order.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.remoteconfig.model.SelectedViewId

/**
 * Перевод на кошелек в описании заплатить
 */
data class RecipientWalletItem(
    val isAvailable: Boolean = true,
    val description: String? = null,
    val isSelected: Boolean,
    override val viewId: SelectedViewId = SelectedViewId.CATALOG_TRANSFERS_WALLET,
) : RecipientItem() {

    /**
     * Description and availability copy across unchanged.
     */
    override fun withSelected(isSelected: Boolean): RecipientItem = copy(isSelected = isSelected)

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isAvailable) 1 else 0)
        // writeString accepts null and readString in the creator returns it as null, so a missing
        // description survives the round trip.
        out.writeString(description)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(viewId.name)
    }

    class WalletItemCreator : Parcelable.Creator<RecipientWalletItem> {
        override fun createFromParcel(parcel: Parcel): RecipientWalletItem {
            return RecipientWalletItem(
                isAvailable = parcel.readInt() != 0,
                description = parcel.readString(),
                isSelected = parcel.readInt() != 0,
                viewId = SelectedViewId.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<RecipientWalletItem?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecipientWalletItem> = WalletItemCreator()
    }
}
