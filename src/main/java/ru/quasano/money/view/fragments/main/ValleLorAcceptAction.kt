package ru.quasano.money.view.fragments.main

import androidx.core.os.bundleOf
import survey.state.SurveyDialogState
import ru.quasano.money.utils.dialogscontroller.DialogsController

internal class ValleLorAcceptAction(
    private val completed: SurveyDialogState.EventFlowState
) : () -> Unit {
    /**
     * The result carries ACCEPT_KEY = true. Whoever collects these dialog events reads that key to
     * tell acceptance from cancellation.
     */
    override fun invoke() {
        completed.events
            .tryEmit(DialogsController.DialogEvent.DialogResult(bundleOf("ACCEPT_KEY" to true)))
    }
}
