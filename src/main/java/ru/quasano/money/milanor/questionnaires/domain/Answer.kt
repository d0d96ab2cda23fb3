/*
 * Holds one answer option with its id, title and ticked state, and writes it to and reads it from
 * a Parcel in the order id, title, ticked. Question depends on that order because it writes its
 * answers inline.
 */
package ru.quasano.money.milanor.questionnaires.domain

import android.os.Parcel
import android.os.Parcelable

data class Answer(
    val id: String,
    val title: String,
    val ticked: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeInt(if (ticked) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = AnswerCreator()
    }

    class AnswerCreator : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            return Answer(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                ticked = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }
}
