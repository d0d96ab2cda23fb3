/*
 * Holds one personal-info field description that Gson fills from JSON and that can be carried in
 * an Android Parcel. Gson sets the fields through their @field:SerializedName keys. writeToParcel
 * flattens them in a fixed order, and CREATOR rebuilds an instance by reading that same order
 * back. Only name, label and hint are reachable from outside; type, the length bounds, pattern and
 * keyboardSuggest stay private.
 */
package ru.quasano.money.transfers.api.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class TelPersonalInfoElement(
    @field:SerializedName("type")
    private val type: PersonalInfoElementType,
    @field:SerializedName("name")
    override val name: String,
    @field:SerializedName("label")
    override val label: String,
    @field:SerializedName("hint")
    override val hint: String?,
    @field:SerializedName("minLength")
    private val minLength: Int?,
    @field:SerializedName("maxLength")
    private val maxLength: Int?,
    @field:SerializedName("pattern")
    private val pattern: String?,
    @field:SerializedName("keyboardSuggest")
    private val keyboardSuggest: String?
) : PersonalInfoElement() {

    override fun describeContents() = 0

    /**
     * Each nullable Int goes out as a 0/1 presence int, followed by the value only when set, so
     * minLength = null and maxLength = 10 write 0, 1, 10. The type is written by its enum constant
     * name, not its JSON key.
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
        val CREATOR: Parcelable.Creator<TelPersonalInfoElement> =
            object : Parcelable.Creator<TelPersonalInfoElement> {
                // Kotlin evaluates these arguments in the order written, which must mirror
                // writeToParcel. A null name or label, or an unknown type name, throws here.
                override fun createFromParcel(source: Parcel) =
                    TelPersonalInfoElement(
                        type = PersonalInfoElementType.valueOf(source.readString()!!),
                        name = source.readString()!!,
                        label = source.readString()!!,
                        hint = source.readString(),
                        minLength = if (source.readInt() == 0) null else source.readInt(),
                        maxLength = if (source.readInt() == 0) null else source.readInt(),
                        pattern = source.readString(),
                        keyboardSuggest = source.readString()
                    )

                override fun newArray(size: Int): Array<TelPersonalInfoElement?> = arrayOfNulls(size)
            }
    }
}
