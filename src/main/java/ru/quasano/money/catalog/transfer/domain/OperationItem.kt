/*
 * List entry wrapping one operation, parceled by nesting the operation's own Parcelable form and
 * restored by reading it back with this class's loader.
 */
package ru.quasano.money.catalog.transfer.domain

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.model.OperationParcelable

data class OperationItem(
    val operation: OperationParcelable
): Item() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flags pass through so the nested operation sees the same write context as this item.
        parcel.writeParcelable(operation, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OperationItem> {
            override fun createFromParcel(parcel: Parcel): OperationItem {
                // The class loader lets the nested type be found on read; a null value here fails
                // with a NullPointerException through the non-null assertion.
                return OperationItem(
                    operation = parcel.readParcelable<OperationParcelable>(OperationItem::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<OperationItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
