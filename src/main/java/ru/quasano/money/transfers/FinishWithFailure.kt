/*
 * Ends the view's progress as a failure and hides it, passing a delayBeforeHiding of 1000.
 */
package ru.quasano.money.transfers

import transfer.ui.TransferScreenView

internal object FinishWithFailure {

    fun showFailureAndClose(onView: TransferScreenView) {
        onView.finishProgressWithFailureAndHide(delayBeforeHiding = 1000L)
    }
}
