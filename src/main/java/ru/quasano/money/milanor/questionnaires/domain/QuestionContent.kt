/*
 * Holds a question's id, text and multi-select flag without answers, and writes them to a Parcel
 * in that order. QuestionContentCreator reads them back in the same order. QuestionnaireContent
 * embeds this layout inline in its own parcel.
 */
package ru.quasano.money.milanor.questionnaires.domain

import android.os.Parcel
import android.os.Parcelable

data class QuestionContent(
    val id: String,
    val text: String,
    val isMultiSelect: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        // The flag is written as 1 or 0, and reading treats any non-zero value as true.
        dest.writeInt(if (isMultiSelect) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = QuestionContentCreator()
    }

    class QuestionContentCreator : Parcelable.Creator<QuestionContent> {
        override fun createFromParcel(parcel: Parcel): QuestionContent {
            return QuestionContent(
                id = parcel.readString()!!,
                text = parcel.readString()!!,
                isMultiSelect = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<QuestionContent?> {
            return arrayOfNulls(size)
        }
    }
}
