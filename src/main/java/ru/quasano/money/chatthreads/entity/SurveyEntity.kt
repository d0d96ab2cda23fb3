/*
 * Parcelable pairing of a survey's question list with its sendingId string.
 */
package ru.quasano.money.chatthreads.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyEntity(
    val questions: List<QuestionEntity>,
    val sendingId: String
) : Parcelable
