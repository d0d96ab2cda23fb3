/*
 * Pairs an operation id with its Amount so the two can travel in a Parcel.
 */
package ru.quasano.money.pfm.categoryDetails.domain.entity

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.core.model.Amount

data class OperationShortEntity(val id: String, val amount: Amount): Parcelable {

    /**
     * The Amount is read with this class's loader, and both fields must be non-null. They are read
     * in the order writeToParcel writes them.
     */
    private constructor(parcel: Parcel) : this(
            requireNotNull(parcel.readString()),
            requireNotNull(parcel.readParcelable<Amount>(OperationShortEntity::class.java.classLoader))
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(amount, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OperationShortEntity> {
            override fun createFromParcel(parcel: Parcel) = OperationShortEntity(parcel)

            override fun newArray(size: Int) = arrayOfNulls<OperationShortEntity>(size)
        }
    }
}
