package ru.quasano.money.milanor.questionnaires.questionnaire.presentation.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.quasano.money.milanor.questionnaires.domain.Answer
import ru.quasano.money.milanor.questionnaires.domain.QuestionnaireContent

/**
 * Page of a questionnaire.
 *
 * @param contentId content identifier
 * @param questionnaire questionnaire content
 * @param answers answers
 */
@Parcelize
internal data class QuestionnairePage(
    val contentId: String,
    val questionnaire: QuestionnaireContent,
    val answers: List<Answer>
) : Parcelable
