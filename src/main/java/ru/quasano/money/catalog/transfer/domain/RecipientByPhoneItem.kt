/*
 * Phone recipient entry carrying availability, an optional description, selection and a view id.
 * withSelected returns a copy differing only in selection, and the parcel layout is four fields
 * whose write order createFromParcel mirrors exactly.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.remoteconfig.model.SelectedViewId

data class RecipientByPhoneItem(
    val isAvailable: Boolean = true,
    val description: String? = null,
    val isSelected: Boolean,
    override val viewId: SelectedViewId = SelectedViewId.CATALOG_TRANSFERS_PHONE_NUMBER,
) : RecipientItem() {

    override fun withSelected(isSelected: Boolean): RecipientItem =
        copy(isSelected = isSelected)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is availability, description, selection, view id; changing it here without changing
     * createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isAvailable) 1 else 0)
        // A null description is written and read back as null, matching the nullable field.
        parcel.writeString(description)
        parcel.writeInt(if (isSelected) 1 else 0)
        // Stored by enum name, so renaming a SelectedViewId constant makes restoring old parcels
        // throw IllegalArgumentException in valueOf.
        parcel.writeString(viewId.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipientByPhoneItem> {
            override fun createFromParcel(parcel: Parcel): RecipientByPhoneItem {
                return RecipientByPhoneItem(
                    isAvailable = parcel.readInt() != 0,
                    description = parcel.readString(),
                    isSelected = parcel.readInt() != 0,
                    viewId = SelectedViewId.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<RecipientByPhoneItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
