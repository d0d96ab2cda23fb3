/*
 * Holds a question with its id, text, a multi-select flag and its answers, and carries them
 * through a Parcel. Answers are written inline after a count, each through Answer.writeToParcel.
 * The creator reads the count and rebuilds that many answers with Answer.CREATOR, so the field
 * order on both sides must match.
 */
package ru.quasano.money.milanor.questionnaires.domain

import android.os.Parcel
import android.os.Parcelable

data class Question(
    val id: String,
    val text: String,
    val isMultiSelect: Boolean,
    val answers: List<Answer>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        dest.writeInt(if (isMultiSelect) 1 else 0)

        with(dest) {
            // A question with no answers writes 0 and reads back as an empty list.
            writeInt(answers.size)
            answers.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = QuestionCreator()
    }

    class QuestionCreator : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(
                id = parcel.readString()!!,
                text = parcel.readString()!!,
                isMultiSelect = parcel.readInt() != 0,
                answers = ArrayList<Answer>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Answer.CREATOR.createFromParcel(parcel)!!)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
