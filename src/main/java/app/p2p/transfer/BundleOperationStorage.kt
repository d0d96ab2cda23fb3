/*
 * Backs the transfer state's payment parameters and operation with an Android Bundle, so the
 * values live wherever that bundle is saved and restored; params go in as a nested bundle and the
 * operation as a parcelable wrapper.
 */
package app.p2p.transfer

import android.os.Bundle
import extensions.fromMap
import extensions.toMap
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationParcelable
import transfer.view.TransferState

internal class BundleOperationStorage(private val bundle: Bundle) : TransferState {

    override var params: Map<String, String>?
        get() = bundle.getBundle(PAYMENT_PARAMS)?.let { it.toMap() }
        set(value) {
            // Assigning null writes nothing, so the previous value stays readable.
            value?.let {
                bundle.putBundle(PAYMENT_PARAMS, fromMap(it))
            }
        }

    override var operation: Operation?
        get() = bundle.getParcelable<OperationParcelable>(OPERATION_DETAILS)?.value
        set(value) {
            value?.let {
                bundle.putParcelable(OPERATION_DETAILS, OperationParcelable(value))
            }
        }

    private companion object {
        const val PAYMENT_PARAMS = "payment params"
        const val OPERATION_DETAILS = "operation details"
    }
}
