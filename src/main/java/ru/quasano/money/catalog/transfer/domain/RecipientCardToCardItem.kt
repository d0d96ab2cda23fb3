/*
 * Card-to-card recipient entry with availability, optional description, selection and view id.
 * Selection changes go through withSelected, which copies rather than mutating, and the parcel
 * holds four fields read back in the order they are written.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.remoteconfig.model.SelectedViewId

data class RecipientCardToCardItem(
    val isAvailable: Boolean = true,
    val description: String? = null,
    val isSelected: Boolean,
    override val viewId: SelectedViewId = SelectedViewId.CATALOG_TRANSFERS_CARD_TO_CARD
) : RecipientItem() {

    override fun withSelected(isSelected: Boolean): RecipientItem =
        copy(isSelected = isSelected)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel, because parcels carry no field
     * names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as 1 or 0; any non-zero value is read back as true.
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeString(description)
        parcel.writeInt(if (isSelected) 1 else 0)
        // The enum name is written, not its ordinal, so reordering constants is harmless but
        // renaming breaks restore.
        parcel.writeString(viewId.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipientCardToCardItem> {
            override fun createFromParcel(parcel: Parcel): RecipientCardToCardItem {
                return RecipientCardToCardItem(
                    isAvailable = parcel.readInt() != 0,
                    description = parcel.readString(),
                    isSelected = parcel.readInt() != 0,
                    viewId = SelectedViewId.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<RecipientCardToCardItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
