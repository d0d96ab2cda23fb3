/*
 * Shows or reuses the ValleLor marketing popup. It wires the popup's accept and cancel callbacks
 * to emit results on the completed state, then gives the popup the entity to display.
 */
package ru.quasano.money.view.fragments.main

import androidx.fragment.app.FragmentManager
import survey.state.SurveyDialogState
import ru.quasano.money.vallelor.view.ValleLorPopup
import app.vallelor.model.ValleLorErrorViewEntity
import app.vallelor.model.ValleLorViewEntity

/**
 * Действие на отображение плашки участия в маркетинговом опросе
 */
internal class ShowMarketingSuggestionsScreen(
    private val entity: ValleLorViewEntity,
    private val completed: SurveyDialogState.EventFlowState
) : (FragmentManager) -> Unit {
    override fun invoke(fragmentManager: FragmentManager) {
        // A popup that is already shown is reused instead of a second one being added. Its
        // listeners are replaced on every invoke.
        val popup = ValleLorPopup.findPopup(fragmentManager)
                ?: ValleLorPopup.showPopup(fragmentManager)
        popup.actionListener = ValleLorAcceptAction(completed)
        popup.cancelListener = ValleLorCancelAction(completed)
        // Отображение плашки
        popup.valleLorPopupViewModel = entity as ValleLorErrorViewEntity
    }
}
