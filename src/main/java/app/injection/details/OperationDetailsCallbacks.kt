/*
 * Attaches to an OperationDetailsView through its lifecycle, takes on fingerprint view behaviour,
 * and adds closing the screen and passing business actions on for handling.
 */
package app.injection.details

import app.common.action.ViewLifecycle
import app.common.base.FingerprintView
import app.operation.model.OperationDetailsAction

interface OperationDetailsCallbacks : ViewLifecycle<OperationDetailsView>, FingerprintView {

    /**
     * Закрыть экран операции.
     */
    fun finish()

    /**
     * Выполнить операцию business логики.
     */
    fun handleAction(action: OperationDetailsAction)
}
