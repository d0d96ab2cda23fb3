package ru.quasano.money.view.fragments.main

import androidx.core.os.bundleOf
import survey.state.SurveyDialogState
import ru.quasano.money.utils.dialogscontroller.DialogsController

private class ValleLorAcceptAction(
    private val completed: SurveyDialogState.ValleLorShown
) : () -> Unit {
    /**
     * The result carries ACCEPT_KEY = true. Whoever resumes on this continuation reads that key to
     * tell acceptance from cancellation.
     */
    override fun invoke() {
        completed.continuation
            .s(DialogsController.DialogEvent.DialogResult(bundleOf("ACCEPT_KEY" to true)))
    }
}
