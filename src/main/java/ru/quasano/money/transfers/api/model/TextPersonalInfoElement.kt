/*
 * Describes a text input field that Gson decodes from JSON and that can be written into a Parcel
 * and rebuilt from it. writeToParcel and CREATOR share one fixed layout: type constant name, name,
 * label, hint, two flagged length bounds, pattern, keyboardSuggest. Unlike the telephone element,
 * the bounds, pattern and keyboardSuggest are public properties here.
 */
package ru.quasano.money.transfers.api.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class TextPersonalInfoElement(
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
    val maxLength: Int?,
    @field:SerializedName("pattern")
    val pattern: String?,
    @field:SerializedName("keyboardSuggest")
    val keyboardSuggest: String?
) : PersonalInfoElement() {

    override fun describeContents() = 0

    /**
     * For example, minLength = 3 and maxLength = null write 1, 3, 0. Null hint, pattern or
     * keyboardSuggest pass straight to writeString, which accepts null.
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
        dest.writeString(pattern)
        dest.writeString(keyboardSuggest)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextPersonalInfoElement> =
            object : Parcelable.Creator<TextPersonalInfoElement> {
                // Any nonzero presence int counts as set. If this read order drifts from
                // writeToParcel, every later field is read from the wrong position.
                override fun createFromParcel(source: Parcel) =
                    TextPersonalInfoElement(
                        type = PersonalInfoElementType.valueOf(source.readString()!!),
                        name = source.readString()!!,
                        label = source.readString()!!,
                        hint = source.readString(),
                        minLength = if (source.readInt() == 0) null else source.readInt(),
                        maxLength = if (source.readInt() == 0) null else source.readInt(),
                        pattern = source.readString(),
                        keyboardSuggest = source.readString()
                    )

                override fun newArray(size: Int): Array<TextPersonalInfoElement?> = arrayOfNulls(size)
            }
    }
}
