/*
 * Opens the NPS survey screen. It builds a PollIdentifier from the completed event's pollDisplayId
 * and location, gets a fragment from the feature component's surveyFeature, and shows it under the
 * tag "NpsFragment".
 */
package ru.quasano.money.view.fragments.main

import androidx.fragment.app.FragmentManager
import survey.state.SurveyDialogState
import ru.quasano.money.galraTra.di.GalraTraFeatureComponentHolder
import ru.quasano.money.galraTra.model.PollIdentifier

/**
 * Экран отображения NPS опроса
 */
internal class ShowNpsScreen(
    private val event: SurveyDialogState.SurveyCompleted
) : (FragmentManager) -> Unit {

    override fun invoke(fragmentManager: FragmentManager) {
        GalraTraFeatureComponentHolder
            .component
            .surveyFeature
            .createNpsFragment(PollIdentifier(event.surveyState.pollDisplayId, event.surveyState.location))
            .show(fragmentManager, "NpsFragment")
    }
}
