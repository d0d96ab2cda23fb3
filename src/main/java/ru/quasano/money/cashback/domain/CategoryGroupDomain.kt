/*
 * Wraps a titled, typed group of CategoryDomain items with an optional choice count, and parcels
 * it by hand. The write order is title, type name, item count with each item, and then a flagged
 * choice count, and ParcelCreator reads them back in the same order.
 */
package ru.quasano.money.cashback.domain

import android.os.Parcel
import android.os.Parcelable

data class CategoryGroupDomain(
    val title: String,
    val type: CategoryGroupTypeDomain,
    val items: List<CategoryDomain>,
    val choiceCount: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The enum is stored by name and restored with valueOf, which throws
        // IllegalArgumentException for a name that matches no constant.
        parcel.writeString(type.name)
        parcel.writeInt(items.size)
        // writeParcelable records each item's class before its fields, which lets readParcelable
        // pick the matching variant's CREATOR.
        items.forEach { parcel.writeParcelable(it, flags) }
        // Flag 0 means null; otherwise flag 1 comes before the value, so a choiceCount of 0 comes
        // back as 0, not null.
        if (choiceCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(choiceCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryGroupDomain> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CategoryGroupDomain> {
        override fun createFromParcel(parcel: Parcel): CategoryGroupDomain {
            val title = parcel.readString()!!
            val type = CategoryGroupTypeDomain.valueOf(parcel.readString()!!)

            val itemsSize = parcel.readInt()
            val items = ArrayList<CategoryDomain?>(itemsSize)
            (0 until itemsSize).forEach {
                items.add(
                    parcel.readParcelable<CategoryDomain>(CategoryGroupDomain::class.java.classLoader)
                )
            }

            val choiceCount = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }

            // readParcelable is typed nullable, so the list is built as CategoryDomain? and then
            // cast to the non-null element type.
            @Suppress("UNCHECKED_CAST")
            return CategoryGroupDomain(
                title = title,
                type = type,
                items = items as List<CategoryDomain>,
                choiceCount = choiceCount
            )
        }

        override fun newArray(size: Int): Array<CategoryGroupDomain?> {
            return arrayOfNulls(size)
        }
    }
}
