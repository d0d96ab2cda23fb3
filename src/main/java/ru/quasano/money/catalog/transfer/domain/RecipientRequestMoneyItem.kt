/*
 * Holds the money-request recipient option with a selection flag and a view id, and round-trips it
 * through a Parcel. The flag is written as 1 or 0 before the view id's enum name, and
 * RequestMoneyItemCreator must read them in that order.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.remoteconfig.model.SelectedViewId

/**
 * Заявка на перевод в описании заплатить
 */
data class RecipientRequestMoneyItem(
    val isSelected: Boolean,
    override val viewId: SelectedViewId = SelectedViewId.CATALOG_TRANSFERS_REQUEST_MONEY,
) : RecipientItem() {

    /**
     * Returns a new copy and leaves this instance unchanged; viewId carries over.
     */
    override fun withSelected(isSelected: Boolean): RecipientItem = copy(isSelected = isSelected)

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(viewId.name)
    }

    class RequestMoneyItemCreator : Parcelable.Creator<RecipientRequestMoneyItem> {
        override fun createFromParcel(parcel: Parcel): RecipientRequestMoneyItem {
            // A null string, or a name with no matching SelectedViewId constant, makes this throw.
            return RecipientRequestMoneyItem(
                isSelected = parcel.readInt() != 0,
                viewId = SelectedViewId.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RecipientRequestMoneyItem?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecipientRequestMoneyItem> = RequestMoneyItemCreator()
    }
}
