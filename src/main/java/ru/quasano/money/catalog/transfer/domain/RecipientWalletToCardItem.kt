/*
 * Holds the wallet-to-bank-card recipient option with availability, an optional description, a
 * selection flag and a view id, and round-trips it through a Parcel. The layout matches the wallet
 * option: int, nullable string, int, then the enum name, read back by WalletToCardItemCreator in
 * the same order.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.remoteconfig.model.SelectedViewId

/**
 * Перевод на банковскую карту в описании заплатить
 */
data class RecipientWalletToCardItem(
    val isAvailable: Boolean = true,
    val description: String? = null,
    val isSelected: Boolean,
    override val viewId: SelectedViewId = SelectedViewId.CATALOG_TRANSFERS_WALLET_TO_CARD,
) : RecipientItem() {

    override fun withSelected(isSelected: Boolean): RecipientItem = copy(isSelected = isSelected)

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isAvailable) 1 else 0)
        out.writeString(description)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(viewId.name)
    }

    class WalletToCardItemCreator : Parcelable.Creator<RecipientWalletToCardItem> {
        override fun createFromParcel(parcel: Parcel): RecipientWalletToCardItem {
            // The view id name must be non-null and match a SelectedViewId constant, or reading
            // throws; a description written as null reads back as null.
            return RecipientWalletToCardItem(
                isAvailable = parcel.readInt() != 0,
                description = parcel.readString(),
                isSelected = parcel.readInt() != 0,
                viewId = SelectedViewId.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<RecipientWalletToCardItem?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecipientWalletToCardItem> = WalletToCardItemCreator()
    }
}
