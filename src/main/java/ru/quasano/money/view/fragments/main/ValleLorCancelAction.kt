/*
 * Emits an empty result bundle on the completed state's events. Unlike accepting, the result
 * carries no ACCEPT_KEY.
 */
package ru.quasano.money.view.fragments.main

import androidx.core.os.bundleOf
import survey.state.SurveyDialogState
import ru.quasano.money.utils.dialogscontroller.DialogsController

internal class ValleLorCancelAction(
    private val completed: SurveyDialogState.EventFlowState
) : () -> Unit {
    override fun invoke() {
        completed.events
            .tryEmit(DialogsController.DialogEvent.DialogResult(bundleOf()))
    }
}
