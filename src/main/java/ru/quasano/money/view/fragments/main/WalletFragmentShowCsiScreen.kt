/*
 * Opens the CSI survey screen. It builds a PollIdentifier from the shown event's pollDisplayId and
 * location, gets a fragment from the feature component's surveyFeature, and shows it under the tag
 * "CsiFragment".
 */
package ru.quasano.money.view.fragments.main

import androidx.fragment.app.FragmentManager
import survey.state.SurveyDialogState
import ru.quasano.money.galraTra.di.GalraTraFeatureComponentHolder
import ru.quasano.money.galraTra.model.PollIdentifier

/**
 * Экран отображения CSI опроса
 */
internal class ShowCsiScreen(
    private val event: SurveyDialogState.SurveyShown
) : (FragmentManager) -> Unit {

    override fun invoke(fragmentManager: FragmentManager) {
        GalraTraFeatureComponentHolder
            .component
            .surveyFeature
            .createCsiFragment(PollIdentifier(event.surveyState.pollDisplayId, event.surveyState.location))
            .show(fragmentManager, "CsiFragment")
    }
}
