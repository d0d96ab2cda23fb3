package app.p2p.transfer

import android.os.Bundle
import extensions.fromMap
import extensions.toMap
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationParcelable
import transfer.view.TransferState

/**
 * Keeps transfer state in the given Bundle under fixed keys, so it survives wherever that Bundle
 * is saved and restored.
 */
internal class BundleOperationStorage(private val bundle: Bundle) : TransferState {

    override fun setParams(value: Map<String, String>?) {
        // A null value is ignored rather than clearing the key, so the previously stored params
        // stay readable.
        value?.let {
            bundle.putBundle(PAYMENT_PARAMS, fromMap(it))
        }
    }

    override fun getParams(): Map<String, String>? {
        return bundle.getBundle(PAYMENT_PARAMS)?.let { it.toMap() }
    }

    override fun setOperation(value: Operation?) {
        // Null is ignored, so an earlier operation is never removed by this setter.
        value?.let {
            bundle.putParcelable(OPERATION_DETAILS, OperationParcelable(value))
        }
    }

    override fun getOperation(): Operation? {
        return bundle.getParcelable<OperationParcelable>(OPERATION_DETAILS)?.value
    }

    private companion object {
        const val PAYMENT_PARAMS = "payment params"
        const val OPERATION_DETAILS = "operation details"
    }
}
