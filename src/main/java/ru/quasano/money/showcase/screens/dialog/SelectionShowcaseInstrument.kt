/*
 * Carries the items, an optional default index and two titles into ShowcaseSelectionDialog through
 * a fragment Bundle, using hand-written Parcelable code. writeToParcel and
 * InstrumentCreator.createFromParcel must handle the fields in the same order: item count, each
 * item, a null flag with the index, then both strings.
 */
package ru.quasano.money.showcase.screens.dialog

import android.os.Parcel
import android.os.Parcelable

data class SelectionShowcaseInstrument(
    val items: List<SelectionShowcaseItem>,
    val defaultItemIndex: Int?,
    val titleForDefaultItem: String?,
    val screenTitle: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(items.size)
        for (item in items) {
            out.writeParcelable(item, flags)
        }

        // A 0 flag marks no default; a 1 is followed by the index, so index 3 is written as 1 then
        // 3.
        if (defaultItemIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(defaultItemIndex)
        }
        out.writeString(titleForDefaultItem)
        out.writeString(screenTitle)
    }

    class InstrumentCreator : Parcelable.Creator<SelectionShowcaseInstrument> {
        override fun createFromParcel(parcel: Parcel): SelectionShowcaseInstrument {
            val itemsCount = parcel.readInt()
            val items: MutableList<SelectionShowcaseItem> =
                ArrayList(itemsCount)
            for (i in 0 until itemsCount) {
                // Items are read with this class's class loader, and a null item throws.
                items.add(parcel.readParcelable(SelectionShowcaseInstrument::class.java.classLoader)!!)
            }

            val defaultIndex = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val titleForDefaultItem = parcel.readString()
            val screenTitle = parcel.readString()
            return SelectionShowcaseInstrument(items, defaultIndex, titleForDefaultItem, screenTitle)
        }

        override fun newArray(size: Int): Array<SelectionShowcaseInstrument?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectionShowcaseInstrument> = InstrumentCreator()
    }
}
