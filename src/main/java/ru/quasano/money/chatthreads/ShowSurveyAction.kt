/*
 * Holds a survey entity. When invoked with a fragment manager, it gets or creates the survey
 * bottom sheet for that entity and shows it.
 */
package ru.quasano.money.chatthreads

import androidx.fragment.app.FragmentManager
import ru.quasano.money.chatthreads.entity.SurveyEntity
import ru.quasano.money.chatthreads.survey.ChatSurveyBottomSheet

internal class ShowSurveyAction(private val entity: SurveyEntity) : (FragmentManager) -> Unit {

    override fun invoke(fragmentManager: FragmentManager) {
        // The same FragmentManager is passed to getOrCreate and to show.
        val dialog = ChatSurveyBottomSheet.getOrCreate(
            entity,
            fragmentManager
        )
        dialog.show(fragmentManager)
    }
}
