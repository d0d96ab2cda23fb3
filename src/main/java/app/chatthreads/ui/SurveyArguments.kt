/*
 * Puts a survey into a ChatSurveyBottomSheet's arguments, creating a bundle if there is none.
 * submitSurveyItems runs only when a bundle already existed.
 */
package app.chatthreads.ui

import android.os.Bundle
import ru.quasano.money.chatthreads.entity.SurveyEntity
import ru.quasano.money.chatthreads.survey.ChatSurveyBottomSheet

internal fun ChatSurveyBottomSheet.attachSurvey(survey: SurveyEntity) {
    val wasUninitialized = arguments == null
    val bundle = arguments ?: Bundle()
    bundle.putParcelable("ru.quasano.money.chatthreads.survey.SURVEY", survey)
    arguments = bundle
    if (!wasUninitialized) {
        submitSurveyItems()
    }
}
