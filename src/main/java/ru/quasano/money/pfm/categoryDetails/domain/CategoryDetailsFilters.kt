/*
 * Holds one category's id, name and color, the nested FennoLiaFilters and two flags, and moves
 * them through an Android Parcel. The private constructor reads the fields in the same order that
 * writeToParcel writes them.
 */
package ru.quasano.money.pfm.categoryDetails.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters

data class CategoryDetailsFilters(
    val categoryId: String,
    val categoryName: String,
    @ColorInt val categoryColor: Int,
    val fennoLiaFilters: FennoLiaFilters,
    val hasCashback: Boolean,
    val hasBudget: Boolean
): Parcelable {
    /**
     * The companion object is named CREATOR, so Kotlin emits a static field with that name, which
     * is where Android's Parcel machinery looks for the creator.
     */
    companion object CREATOR: Parcelable.Creator<CategoryDetailsFilters> {
        override fun createFromParcel(parcel: Parcel): CategoryDetailsFilters {
            return CategoryDetailsFilters(parcel)
        }

        override fun newArray(size: Int): Array<CategoryDetailsFilters?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException if a string comes back null. The nested
     * filters are decoded inline through their CREATOR, and each flag counts as true for any
     * nonzero int.
     */
    private constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()),
        parcel.readInt(),
        FennoLiaFilters.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        parcel.writeInt(categoryColor)
        // The nested filters are written inline, with no class marker in front of them, which
        // matches how the constructor reads them.
        fennoLiaFilters.writeToParcel(parcel, flags)
        parcel.writeInt(if (hasCashback) 1 else 0)
        parcel.writeInt(if (hasBudget) 1 else 0)
    }

}
