/*
 * Informer listing pending confirmations. It parcels the type name, the priority, the list size
 * and then each confirmation, and its Creator reads them back in the same sequence.
 */
package ru.quasano.money.informer.domain

import android.os.Parcel
import android.os.Parcelable

import ru.quasano.money.informer.domain.InformerModel.Type
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmation

data class PendingInformer(
    override val type: Type,
    override val priority: Int,
    val pending: List<PendingConfirmation>
) : InformerModel() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(priority)
        // Size first, then each confirmation as a Parcelable
        parcel.writeInt(pending.size)
        for (confirmation in pending) {
            parcel.writeParcelable(confirmation, flags)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PendingInformer> = PendingInformerCreator()
    }

    class PendingInformerCreator : Parcelable.Creator<PendingInformer> {
        /**
         * List(count) runs the block count times, and each run reads one confirmation. A size of 0
         * gives an empty list, and a negative size throws.
         */
        override fun createFromParcel(parcel: Parcel) = PendingInformer(
            type = Type.valueOf(parcel.readString()!!),
            priority = parcel.readInt(),
            pending = List(parcel.readInt()) {
                // The class loader lets the Parcel find the PendingConfirmation class, and a null
                // entry throws via !!.
                parcel.readParcelable<PendingConfirmation>(PendingInformer::class.java.classLoader)!!
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<PendingInformer>(size)
    }
}
