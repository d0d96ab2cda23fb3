/*
 * Stateless singleton view command that only calls close on the given view.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

internal object HandleActionClose : (OperationDetailsView) -> Unit {

    override fun invoke(receiver: OperationDetailsView) =
            receiver.close()
}
