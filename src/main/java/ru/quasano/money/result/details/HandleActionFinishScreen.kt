/*
 * Stateless singleton that calls finishScreen on the receiver, the same call HandleActionFinish
 * makes.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

internal object HandleActionFinishScreen : (OperationDetailsView) -> Unit {

    override fun invoke(receiver: OperationDetailsView) =
            receiver.finishScreen()
}
