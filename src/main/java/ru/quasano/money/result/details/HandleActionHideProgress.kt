/*
 * Stateless singleton view command whose only effect is hideProgress on the receiver.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

internal object HandleActionHideProgress : (OperationDetailsView) -> Unit {

    override fun invoke(receiver: OperationDetailsView) =
            receiver.hideProgress()
}
