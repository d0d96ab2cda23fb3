package ru.quasano.money.view.fragments.main

import androidx.core.os.bundleOf
import survey.state.SurveyDialogState
import ru.quasano.money.migration_account.SuccessMigrationAccountBottomSheetDialog
import ru.quasano.money.utils.dialogscontroller.DialogsController

internal class OAuthMigrationListener(private val event: SurveyDialogState.SuccessShown) :
    SuccessMigrationAccountBottomSheetDialog.Listener {
    /**
     * Confirming posts an empty result bundle on the dialog's events. No other answer is sent from
     * here.
     */
    override fun onConfirm() {
        event.events
            .tryEmit(DialogsController.DialogEvent.DialogResult(bundleOf()))
    }
}
