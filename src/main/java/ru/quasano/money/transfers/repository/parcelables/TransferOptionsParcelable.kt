/*
 * Parcels a list of TransferOption values as a count followed by one TransferOptionParcelable per
 * element, and read rebuilds an ArrayList in the same order. For three options the parcel holds 3
 * and then three tagged wrappers. An empty list writes just 0 and reads back as an empty list.
 */
package ru.quasano.money.transfers.repository.parcelables

import android.os.Parcel
import android.os.Parcelable

import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.transfers.api.model.TransferOption

class TransferOptionsParcelable : BaseParcelable<List<TransferOption>> {

    constructor(list: List<TransferOption>) : super(list)
    constructor(parcel: Parcel) : super(parcel)

    override fun read(source: Parcel): List<TransferOption> {
        val length: Int = source.readInt()
        return ArrayList<TransferOption>().apply {
            repeat(length) {
                val parcelable = requireNotNull(
                    source.readParcelable<TransferOptionParcelable>(
                        TransferOptionParcelable::class.java.classLoader
                    )
                )
                // Both the wrapper and its value must be present. If either is missing,
                // requireNotNull throws IllegalArgumentException rather than leaving a gap in the
                // list.
                add(requireNotNull(parcelable.value))
            }
        }
    }

    override fun write(value: List<TransferOption>, dest: Parcel, flags: Int) {
        dest.writeInt(value.size)
        if (value.isNotEmpty()) {
            value.forEach {
                dest.writeParcelable(TransferOptionParcelable(it), flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = TransferOptionsCreator()
    }

    class TransferOptionsCreator : Parcelable.Creator<TransferOptionsParcelable> {
        override fun createFromParcel(parcel: Parcel): TransferOptionsParcelable {
            return TransferOptionsParcelable(parcel)
        }

        override fun newArray(size: Int): Array<TransferOptionsParcelable?> {
            return arrayOfNulls<TransferOptionsParcelable>(size)
        }
    }
}
