package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

/**
 * Forwards the message unchanged to the view's showError when invoked.
 */
internal class HandleActionMessageSecond(private val message: CharSequence) : (OperationDetailsView) -> Unit {

    override fun invoke(receiver: OperationDetailsView) = receiver.showError(message)
}
