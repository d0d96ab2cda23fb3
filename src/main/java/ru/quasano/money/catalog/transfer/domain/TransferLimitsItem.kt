/*
 * Carries a titled amount as an item that can cross Android Parcel boundaries, written as title
 * then amount and rebuilt by ParcelCreator in that same order.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.core.model.Amount

data class TransferLimitsItem(
    val title: String,
    val amount: Amount
) : Item(), Parcelable {

    companion object {
        /**
         * Android finds CREATOR as a static field, which this annotation provides.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransferLimitsItem> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TransferLimitsItem> {
        override fun createFromParcel(source: Parcel): TransferLimitsItem {
            // The reads must match the write order in writeToParcel. The non-null assertions throw
            // if a null title or amount comes back.
            return TransferLimitsItem(
                title = source.readString()!!,
                amount = source.readParcelable<Amount>(TransferLimitsItem::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<out TransferLimitsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeParcelable(amount, flags)
    }
}
