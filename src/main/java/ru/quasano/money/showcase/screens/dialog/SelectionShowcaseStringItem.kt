/*
 * The item kind DialogDelegateShowcaseImpl builds from each option label; it parcels as a single
 * string.
 */
package ru.quasano.money.showcase.screens.dialog

import android.os.Parcel
import android.os.Parcelable

data class SelectionShowcaseStringItem(override val name: String) : SelectionShowcaseItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class StringItemCreator : Parcelable.Creator<SelectionShowcaseStringItem> {
        override fun createFromParcel(parcel: Parcel): SelectionShowcaseStringItem {
            // A null string from the parcel throws, since name is non-null.
            return SelectionShowcaseStringItem(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SelectionShowcaseStringItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectionShowcaseStringItem> = StringItemCreator()
    }
}
