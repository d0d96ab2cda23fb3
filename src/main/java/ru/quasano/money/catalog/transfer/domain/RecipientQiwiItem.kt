/*
 * Holds a transfer recipient option with availability and selection flags plus a view id, and
 * round-trips it through a Parcel. Fields are written as int, int, then the enum name, and
 * QiwiItemCreator reads them in exactly that order, so reordering either side misreads the other.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.remoteconfig.model.SelectedViewId

/**
 * Перевод на киви в описании заплатить
 */
data class RecipientQiwiItem(
    val isAvailable: Boolean = true,
    val isSelected: Boolean,
    override val viewId: SelectedViewId = SelectedViewId.CATALOG_TRANSFERS_QIWI,
) : RecipientItem() {

    override fun withSelected(isSelected: Boolean): RecipientItem = copy(isSelected = isSelected)

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isAvailable) 1 else 0)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(viewId.name)
    }

    class QiwiItemCreator : Parcelable.Creator<RecipientQiwiItem> {
        override fun createFromParcel(parcel: Parcel): RecipientQiwiItem {
            // Any nonzero int becomes true, matching the 1 or 0 written; a null or unknown view id
            // name makes this throw.
            return RecipientQiwiItem(
                isAvailable = parcel.readInt() != 0,
                isSelected = parcel.readInt() != 0,
                viewId = SelectedViewId.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RecipientQiwiItem?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecipientQiwiItem> = QiwiItemCreator()
    }
}
