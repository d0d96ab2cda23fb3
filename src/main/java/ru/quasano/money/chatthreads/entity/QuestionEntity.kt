/*
 * Models one survey question with its answer as a parcelable sealed hierarchy, so it can be passed
 * through a Bundle.
 */
package ru.quasano.money.chatthreads.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.quasano.money.chatthreads.model.Question

sealed class QuestionEntity : Parcelable {

    /**
     * The two variants differ only in the default type tag they carry.
     */
    abstract val type: SurveyQuestionType
    abstract val question: Question
    /**
     * Defaults to 0 in both variants when not supplied.
     */
    abstract val answer: Int

    @Parcelize
    data class Simple(
        override val type: SurveyQuestionType = SurveyQuestionType.SIMPLE,
        override val question: Question,
        override val answer: Int = 0,
    ) : QuestionEntity()

    @Parcelize
    data class Rate(
        override val type: SurveyQuestionType = SurveyQuestionType.RATE,
        override val question: Question,
        override val answer: Int = 0,
    ) : QuestionEntity()
}
