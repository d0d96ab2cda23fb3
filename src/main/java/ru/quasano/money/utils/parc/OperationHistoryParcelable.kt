/*
 * Carries an OperationHistory through a Parcel: the error as a Serializable, then the nextRecord
 * string, then the operations. Operations are written as a presence flag, a count, and each item
 * wrapped in an OperationParcelable. read consumes the fields in exactly this order.
 */
package ru.quasano.money.utils.parc

import android.os.Parcel
import android.os.Parcelable
import extensions.readBooleanAsByte
import extensions.writeBooleanAsByte
import ru.quasano.money.core.errors.Error
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationHistory
import ru.quasano.money.model.OperationParcelable

/**
 * Parcelable обертка основной модели
 */
class OperationHistoryParcelable : BaseParcelable<OperationHistory> {

    constructor(operationHistory: OperationHistory) : super(operationHistory)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * If the error read back is not an Error, as? turns it into null. orEmpty turns a list written
     * as null into an empty list, so that difference does not survive a round trip.
     */
    override fun read(source: Parcel) = OperationHistory(
            source.readSerializable() as? Error,
            source.readString(),
            source.readOperations().orEmpty()
    )

    override fun write(value: OperationHistory, dest: Parcel, flags: Int) {
        dest.writeSerializable(value.error)
        dest.writeString(value.nextRecord)
        dest.writeOperations(value.operations, flags)
    }

    private fun Parcel.readOperations(): List<Operation>? =
            if (readBooleanAsByte()) {
                val result = ArrayList<Operation>()
                // With a count of 0 the range 1..0 is empty and nothing is read; a count of 3
                // reads three entries.
                for (i in 1..this.readInt()) {
                    // Each entry must be present, which holds for anything written by
                    // writeOperations, since it writes one wrapper per element.
                    val operation = readParcelable<OperationParcelable>(OperationParcelable::class.java.classLoader)!!
                    result.add(operation.operation)
                }

                result
            } else null

    private fun Operation.toParcelable() = OperationParcelable(this)

    private fun Parcel.writeOperations(operations: List<Operation>?, flags: Int) {
        // The flag is written before the count so that the reader knows whether a count follows at
        // all.
        writeBooleanAsByte(operations != null)
        if (operations != null) {
            writeInt(operations.size)
            operations.forEach { writeParcelable(it.toParcelable(), flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OperationHistoryParcelable> {
            override fun createFromParcel(source: Parcel): OperationHistoryParcelable {
                return OperationHistoryParcelable(source)
            }

            override fun newArray(size: Int): Array<OperationHistoryParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
