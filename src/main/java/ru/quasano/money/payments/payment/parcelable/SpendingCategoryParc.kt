/*
 * Wraps a SpendingCategory so it can be passed through a Parcel. writeToParcel writes the name and
 * then the decimal sum, and the private Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package ru.quasano.money.payments.payment.parcelable

import android.os.Parcel
import android.os.Parcelable
import spending.SpendingCategory
import ru.quasano.money.core.utils.parc.ParcelDecimals

class SpendingCategoryParc : Parcelable {
    /**
     * A null category fails at construction, so category is always set and non-null.
     */
    constructor(spendingCategory: SpendingCategory?) {
        if (spendingCategory == null) {
            throw NullPointerException("spendingCategory is null")
        } else {
            category = spendingCategory
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(category.name)
        ParcelDecimals.writeDecimal(dest, category.sum)
    }

    /**
     * The reads must mirror writeToParcel: the string first, then the decimal through
     * ParcelDecimals. Reordering either side would misread the sum.
     */
    private constructor(parcel: Parcel) {
        category = SpendingCategory(
            parcel.readString(), ParcelDecimals.readDecimal(
                parcel
            )
        )
    }

    val category: SpendingCategory

    companion object CREATOR : Parcelable.Creator<SpendingCategoryParc?> {
        override fun createFromParcel(parcel: Parcel): SpendingCategoryParc {
            return SpendingCategoryParc(parcel)
        }

        override fun newArray(size: Int): Array<SpendingCategoryParc?> {
            return arrayOfNulls(size)
        }
    }
}
