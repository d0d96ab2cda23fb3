/*
 * Read access to a saved list state: the auto payments and an error, either of which may be
 * absent.
 */
package app.velviren.settings

import ru.quasano.money.velviren.model.AutoPayment
import ru.quasano.money.core.errors.ErrorData

interface AutoPaymentListState {

    fun getVelviRen(): List<AutoPayment>?

    fun getError(): ErrorData?
}
