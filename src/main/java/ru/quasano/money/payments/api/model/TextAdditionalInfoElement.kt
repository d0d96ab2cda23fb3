/*
 * Describes one text input that Gson reads from JSON: its type, name and label, optional hint and
 * description, and optional limits on length and a pattern. It can travel in a Parcel.
 * writeToParcel fixes a slot order, and createFromParcel must read it back exactly. Nullable
 * strings are written directly. A nullable Int takes a flag slot and then, only when present, a
 * value slot. Equality compares all eight fields. The hash folds them in declaration order with a
 * factor of 31, and each null counts as 0.
 */
package ru.quasano.money.payments.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TextAdditionalInfoElement(
        @SerializedName("type") val type: String,
        @SerializedName("name") val name: String,
        @SerializedName("label") val label: String,
        @SerializedName("hint") val hint: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("minLength") val minLength: Int?,
        @SerializedName("maxLength") val maxLength: Int?,
        @SerializedName("pattern") val pattern: String?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextAdditionalInfoElement) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (hint != other.hint) return false
        if (description != other.description) return false
        if (minLength != other.minLength) return false
        if (maxLength != other.maxLength) return false
        if (pattern != other.pattern) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (minLength?.hashCode() ?: 0)
        result = 31 * result + (maxLength?.hashCode() ?: 0)
        result = 31 * result + (pattern?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextAdditionalInfoElement(type=$type, name=$name, label=$label, hint=$hint, description=$description, minLength=$minLength, maxLength=$maxLength, pattern=$pattern)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(name)
        out.writeString(label)
        out.writeString(hint)
        out.writeString(description)
        // A null limit writes the single int 0. A limit of 5 writes 1 and then 5. The reader
        // relies on this flag to know whether a value slot follows.
        if (minLength == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minLength)
        }
        if (maxLength == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxLength)
        }
        // The pattern comes last, after the variable-width limit slots. Its position therefore
        // depends on both flags being read first.
        out.writeString(pattern)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextAdditionalInfoElement> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TextAdditionalInfoElement> {
        override fun createFromParcel(parcel: Parcel): TextAdditionalInfoElement {
            return TextAdditionalInfoElement(
                    type = checkNotNull(parcel.readString()),
                    name = checkNotNull(parcel.readString()),
                    label = checkNotNull(parcel.readString()),
                    hint = parcel.readString(),
                    description = parcel.readString(),
                    minLength = if (parcel.readInt() == 0) null else parcel.readInt(),
                    maxLength = if (parcel.readInt() == 0) null else parcel.readInt(),
                    pattern = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TextAdditionalInfoElement?> {
            return arrayOfNulls(size)
        }

    }
}
