/*
 * Holds a survey entity and hands it to the presenter's submitSurvey when invoked.
 */
package ru.quasano.money.chatthreads

import app.chat3.ChatPresenter
import ru.quasano.money.chatthreads.entity.SurveyEntity

private class SubmitSurveyAction(
    private val survey: SurveyEntity
) : (ChatPresenter) -> Unit {

    override fun invoke(presenter: ChatPresenter) {
        presenter.submitSurvey(survey)
    }
}
