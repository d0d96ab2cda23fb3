/*
 * Shows a survey dialog through the wallet fragment's dialogs controller. While the given scope
 * lives, each Dismissed event sends TransferAction.CollapseValleLorForm to the fragment's
 * viewModel.i.
 */
package ru.quasano.money.view.fragments.main

import survey.state.SurveyDialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.quasano.money.utils.dialogscontroller.DialogsController
import obrivik.TransferAction

/**
 * Subscribes to the dialog's dismiss events in the given scope and posts the dialog to the controller.
 */
private class ShowContentState(
    private val dialog: SurveyDialogState.Dialog,
    private val fragment: WalletFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // launchIn starts collection in its own coroutine and returns at once, so invoke goes on
        // to postDialog without waiting; collection stops when the scope is cancelled.
        dialog.observe()
            .filterIsInstance<DialogsController.DialogEvent.Dismissed>()
            .onEach {
                fragment.viewModel.i(TransferAction.CollapseValleLorForm)
            }
            .launchIn(scope)
        fragment.dialogsController.postDialog(dialog)
    }
}
