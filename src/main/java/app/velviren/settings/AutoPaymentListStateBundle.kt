/*
 * Reads a saved list state back out of a Bundle. The error or the list comes back as null when its
 * key is missing.
 */
package app.velviren.settings

import android.os.Bundle
import ru.quasano.money.velviren.model.AutoPayment
import ru.quasano.money.velviren.model.AutoPaymentParcelable
import ru.quasano.money.core.errors.ErrorData

internal class AutoPaymentListStateBundle(
    private val bundle: Bundle
) : AutoPaymentListState {

    override fun getError(): ErrorData? {
        return bundle.getParcelable(KEY_ERROR)
    }

    override fun getVelviRen(): List<AutoPayment>? {
        // The list is stored as parcelable wrappers and is unwrapped into new AutoPayment objects
        // on each call.
        return bundle.getParcelableArrayList<AutoPaymentParcelable>(KEY_AUTO_PAYMENTS_LIST)?.map {
                it.autoPayment
        }
    }

    companion object {
        const val KEY_ERROR = "error_key"
        const val KEY_AUTO_PAYMENTS_LIST = "auto_payments_list_key"
    }
}
