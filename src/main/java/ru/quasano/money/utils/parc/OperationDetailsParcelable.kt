package ru.quasano.money.utils.parc

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationDetailsResponse
import ru.quasano.money.model.OperationParcelable

/**
 * Parcelable обертка ответа с деталями операции. Only the operation is parcelled: a response is
 * delivered only when it carries no error.
 */
class OperationDetailsParcelable : BaseParcelable<Operation> {

    constructor(response: OperationDetailsResponse) : super(response)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * The operation whose details were loaded.
     */
    val operation: Operation?
        get() = value

    /**
     * The operation is stored as a nested [OperationParcelable], so its field layout stays in one
     * place.
     */
    override fun read(source: Parcel): Operation? =
        source.readParcelable<OperationParcelable>(OperationParcelable::class.java.classLoader)?.operation

    override fun write(value: Operation, dest: Parcel, flags: Int) {
        dest.writeParcelable(OperationParcelable(value), flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OperationDetailsParcelable> {
            override fun createFromParcel(source: Parcel): OperationDetailsParcelable {
                return OperationDetailsParcelable(source)
            }

            override fun newArray(size: Int): Array<OperationDetailsParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
