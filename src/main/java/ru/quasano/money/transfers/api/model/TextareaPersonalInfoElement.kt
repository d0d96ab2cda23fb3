/*
 * Describes a multi-line input field with the same Gson and Parcel handling as the text elements,
 * but without pattern or keyboardSuggest. Its parcel therefore ends right after the maxLength
 * entry.
 */
package ru.quasano.money.transfers.api.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class TextareaPersonalInfoElement(
    @field:SerializedName("type")
    private val type: PersonalInfoElementType,
    @field:SerializedName("name")
    override val name: String,
    @field:SerializedName("label")
    override val label: String,
    @field:SerializedName("hint")
    override val hint: String?,
    @field:SerializedName("minLength")
    val minLength: Int?,
    @field:SerializedName("maxLength")
    val maxLength: Int?
) : PersonalInfoElement() {

    override fun describeContents() = 0

    /**
     * Writes in sequence the type constant name, name, label and hint, then for each bound a
     * presence int and, if set, the value. With both bounds null, the strings are followed only by
     * 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeString(label)
        dest.writeString(hint)
        if (minLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minLength)
        }
        if (maxLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxLength)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextareaPersonalInfoElement> =
            object : Parcelable.Creator<TextareaPersonalInfoElement> {
                // Reads back in exactly the write sequence, so any new field must go at the same
                // position in both methods. !! on name and label, and valueOf on type, fail at
                // once on a malformed parcel.
                override fun createFromParcel(source: Parcel) =
                    TextareaPersonalInfoElement(
                        type = PersonalInfoElementType.valueOf(source.readString()!!),
                        name = source.readString()!!,
                        label = source.readString()!!,
                        hint = source.readString(),
                        minLength = if (source.readInt() == 0) null else source.readInt(),
                        maxLength = if (source.readInt() == 0) null else source.readInt()
                    )

                override fun newArray(size: Int): Array<TextareaPersonalInfoElement?> = arrayOfNulls(size)
            }
    }
}
