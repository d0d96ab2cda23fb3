/*
 * Shows the successful account migration bottom sheet with the event's content under a fixed tag.
 * The attached listener emits an empty result on the event's events when the user confirms.
 */
package ru.quasano.money.view.fragments.main

import androidx.fragment.app.FragmentManager
import survey.state.SurveyDialogState
import ru.quasano.money.migration_account.SuccessMigrationAccountBottomSheetDialog

/**
 * Действие для отображения диалога об успешной миграции
 */
internal class ShowOAuthScreen(
    private val event: SurveyDialogState.SuccessShown
) : (FragmentManager) -> Unit {
    override fun invoke(fragmentManager: FragmentManager) {
        SuccessMigrationAccountBottomSheetDialog.create(
            fragmentManager, event.content, "ru.quasano.money.extra.SUCCESS_OAUTH_TAG"
        ).apply {
            this.setListener(OAuthMigrationListener(event))
        }.show(fragmentManager)
    }
}
