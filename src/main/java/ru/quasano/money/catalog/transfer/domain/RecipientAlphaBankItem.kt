/*
 * Selectable recipient entry whose state is a selection flag plus the view id; withSelected gives
 * a changed copy, and parceling writes the flag as an int, then the enum name.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.remoteconfig.model.SelectedViewId

data class RecipientAlphaBankItem(
    val isSelected: Boolean,
    override val viewId: SelectedViewId = SelectedViewId.CATALOG_TRANSFERS_ALFA_CLICK
): RecipientItem() {

    /**
     * A new copy is returned and this instance is left unchanged, so callers must use the result.
     */
    override fun withSelected(isSelected: Boolean): RecipientItem =
        copy(isSelected = isSelected)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as 1 or 0 and read back as true for any non-zero value; createFromParcel reads
        // fields in this same order.
        parcel.writeInt(if (isSelected) 1 else 0)
        // Stored by name, so restoring fails with IllegalArgumentException if the name no longer
        // matches a SelectedViewId constant.
        parcel.writeString(viewId.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipientAlphaBankItem> {
            override fun createFromParcel(parcel: Parcel): RecipientAlphaBankItem {
                return RecipientAlphaBankItem(
                    isSelected = parcel.readInt() != 0,
                    viewId = SelectedViewId.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<RecipientAlphaBankItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
