/*
 * View action that asks the view to show the held survey entity.
 */
package ru.quasano.money.chatthreads.service

import app.chat3.ChatView
import ru.quasano.money.chatthreads.entity.SurveyEntity

internal class ShowNewSurvey(private val survey: SurveyEntity) : (ChatView) -> Unit {

    override fun invoke(view: ChatView) {
        view.showSurvey(survey)
    }
}
