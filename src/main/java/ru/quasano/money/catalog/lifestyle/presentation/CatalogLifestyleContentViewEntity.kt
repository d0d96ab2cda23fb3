/*
 * Wraps the row list for the lifestyle catalog and parcels it by hand: writeToParcel writes the
 * item count, then each item through writeParcelable, and CREATOR reads the count and then that
 * many items with this class's class loader.
 */
package ru.quasano.money.catalog.lifestyle.presentation

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import ru.quasano.money.catalog.lifestyle.presentation.adapter.CatalogLifecycleViewItem

@StabilityInferred(parameters = 0)
data class CatalogLifestyleContentViewEntity(
    val items: List<CatalogLifecycleViewItem>
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The count goes first because createFromParcel needs it to know how many items follow.
        writeInt(items.size)
        items.forEach { writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CatalogLifestyleContentViewEntity> {
        override fun createFromParcel(parcel: Parcel): CatalogLifestyleContentViewEntity {
            val size = parcel.readInt()
            val list = ArrayList<CatalogLifecycleViewItem>(size)
            // An empty list writes 0 and restores as an empty list.
            repeat(size) {
                list.add(parcel.readParcelable(CatalogLifestyleContentViewEntity::class.java.classLoader))
            }

            return CatalogLifestyleContentViewEntity(list)
        }

        override fun newArray(size: Int): Array<CatalogLifestyleContentViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
