package ru.quasano.money.view.fragments.main

import androidx.core.os.bundleOf
import survey.state.SurveyDialogState
import ru.quasano.money.migration_account.SuccessMigrationAccountBottomSheetDialog
import ru.quasano.money.utils.dialogscontroller.DialogsController

private class OAuthMigrationListener(private val event: SurveyDialogState.SuccessShown) :
    SuccessMigrationAccountBottomSheetDialog.Listener {
    /**
     * Confirming resumes the waiting continuation with an empty result bundle. No other answer is
     * sent from here.
     */
    override fun onConfirm() {
        event.continuation
            .s(DialogsController.DialogEvent.DialogResult(bundleOf()))
    }
}
