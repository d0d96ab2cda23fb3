/*
 * Describes one questionnaire step: title, optional subtitle, the current question, its zero-based
 * position and the total count, with derived first, last and single flags. Only the five
 * constructor values are parceled. The flags are computed again when the creator rebuilds the
 * object.
 */
package ru.quasano.money.milanor.questionnaires.domain

import android.os.Parcel
import android.os.Parcelable

data class QuestionnaireContent(
    val title: String,
    val subtitle: String?,
    val question: QuestionContent,
    val questionNumber: Int,
    val questionCount: Int,
) : Parcelable {

    val isFirst = questionNumber == 0

    /**
     * With questionCount 3, isLast holds for questionNumber 2. With questionCount 0 it would hold
     * only for -1.
     */
    val isLast = questionNumber == (questionCount - 1)

    val isSingle = questionCount == 1

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        // The question is written inline with no null marker, so the creator must read it at this
        // same position through QuestionContent.CREATOR.
        question.writeToParcel(dest, flags)
        dest.writeInt(questionNumber)
        dest.writeInt(questionCount)
    }

    companion object {

        @JvmField
        val CREATOR = QuestionnaireContentCreator()
    }

    class QuestionnaireContentCreator : Parcelable.Creator<QuestionnaireContent> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            QuestionnaireContent(
                title = readString()!!,
                subtitle = readString(),
                question = QuestionContent.CREATOR.createFromParcel(this),
                questionNumber = readInt(),
                questionCount = readInt()
            )
        }

        override fun newArray(size: Int): Array<QuestionnaireContent?> {
            return arrayOfNulls(size)
        }
    }
}
