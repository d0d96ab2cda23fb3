/*
 * Keeps a message and, on every invocation, forwards it unchanged to the view's showSnackbar.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView

internal class HandleActionSnackbarThird(private val message: CharSequence) : (OperationDetailsView) -> Unit {

    override fun invoke(receiver: OperationDetailsView) = receiver.showSnackbar(message)
}
