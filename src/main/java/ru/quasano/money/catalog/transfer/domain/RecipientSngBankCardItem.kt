/*
 * Holds the recipient option for cards in other countries, with availability and selection flags
 * and a view id, and round-trips it through a Parcel. writeToParcel writes isAvailable,
 * isSelected, then the enum name; SngBankCardItemCreator reads the same sequence, so any change to
 * one side needs the matching change on the other.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.remoteconfig.model.SelectedViewId

/**
 * Перевод на карту в странах СНГ в описании заплатить
 */
data class RecipientSngBankCardItem(
    val isAvailable: Boolean = true,
    val isSelected: Boolean,
    override val viewId: SelectedViewId = SelectedViewId.CATALOG_TRANSFERS_OTHER_COUNTRIES,
) : RecipientItem() {

    /**
     * isAvailable and viewId pass through unchanged, so an unavailable option can still be marked
     * selected.
     */
    override fun withSelected(isSelected: Boolean): RecipientItem = copy(isSelected = isSelected)

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isAvailable) 1 else 0)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(viewId.name)
    }

    class SngBankCardItemCreator : Parcelable.Creator<RecipientSngBankCardItem> {
        override fun createFromParcel(parcel: Parcel): RecipientSngBankCardItem {
            return RecipientSngBankCardItem(
                isAvailable = parcel.readInt() != 0,
                isSelected = parcel.readInt() != 0,
                viewId = SelectedViewId.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<RecipientSngBankCardItem?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecipientSngBankCardItem> = SngBankCardItemCreator()
    }
}
