/*
 * Holds one questionnaire page (content id, title, optional subtitle and questions) and moves it
 * through an Android Parcel. writeToParcel writes the three strings, then a count and each
 * Question in list order. The creator reads them back in exactly that order and hands each
 * question to Question.CREATOR, so the two sides must change together.
 */
package ru.quasano.money.milanor.questionnaires.coordinator.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.milanor.questionnaires.domain.Question

data class QuestionnaireCoordinatorPage(
    val contentId: String,
    val title: String,
    val subtitle: String?,
    val questions: List<Question>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentId)
        dest.writeString(title)
        dest.writeString(subtitle)
        with(dest) {
            // The count prefix tells the reader how many questions follow; for two questions it
            // writes 2 and then each question's fields in turn.
            writeInt(questions.size)
            questions.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = QuestionnaireCoordinatorPageCreator()
    }

    class QuestionnaireCoordinatorPageCreator : Parcelable.Creator<QuestionnaireCoordinatorPage> {
        override fun createFromParcel(parcel: Parcel): QuestionnaireCoordinatorPage {
            return QuestionnaireCoordinatorPage(
                contentId = parcel.readString()!!,
                title = parcel.readString()!!,
                subtitle = parcel.readString(),
                questions = ArrayList<Question>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Question.CREATOR.createFromParcel(parcel)!!)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<QuestionnaireCoordinatorPage?> {
            return arrayOfNulls(size)
        }
    }
}
