/*
 * Describes an email-entry field of a personal-info form. Gson reads it from JSON, and it travels
 * between Android components as a Parcelable. It carries optional length limits, a pattern and a
 * keyboard suggestion string, all stored as given. writeToParcel and
 * EmailPersonalInfoElementCreator.createFromParcel must agree on the field order. The nullable Int
 * fields each take a 0/1 presence flag and then the value, while the string fields go in directly.
 * equals and hashCode cover all eight constructor values.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EmailPersonalInfoElement(
        @SerializedName("type") private val type: PersonalInfoElementType,
        @SerializedName("name") override val name: String,
        @SerializedName("label") override val label: String,
        @SerializedName("hint") override val hint: String?,
        @SerializedName("minLength") private val minLength: Int?,
        @SerializedName("maxLength") private val maxLength: Int?,
        @SerializedName("pattern") val pattern: String?,
        @SerializedName("keyboardSuggest") private val keyboardSuggest: String?
) : PersonalInfoElement() {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailPersonalInfoElement) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (hint != other.hint) return false
        if (minLength != other.minLength) return false
        if (maxLength != other.maxLength) return false
        if (pattern != other.pattern) return false
        if (keyboardSuggest != other.keyboardSuggest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (hint?.hashCode() ?: 0)
        // A non-null Int adds its own value as its hash, and null adds 0. So minLength = 0 and
        // minLength = null hash the same, although equals still tells them apart.
        result = 31 * result + (minLength ?: 0)
        result = 31 * result + (maxLength ?: 0)
        result = 31 * result + (pattern?.hashCode() ?: 0)
        result = 31 * result + (keyboardSuggest?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EmailPersonalInfoElement(type=$type, name=$name, label=$label, hint=$hint, minLength=$minLength, maxLength=$maxLength, pattern=$pattern, keyboardSuggest=$keyboardSuggest)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeString(label)
        dest.writeString(hint)
        // writeInt cannot carry null, so a marker comes first. For example, minLength = null and
        // maxLength = 64 write 0, then 1, 64.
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
        val CREATOR: Parcelable.Creator<EmailPersonalInfoElement> = EmailPersonalInfoElementCreator()
    }

    class EmailPersonalInfoElementCreator : Parcelable.Creator<EmailPersonalInfoElement> {
        override fun createFromParcel(source: Parcel): EmailPersonalInfoElement {
            // The reads rely on Kotlin evaluating arguments left to right. For each length, the
            // flag read comes before the value read, which matches the marker-then-value layout in
            // writeToParcel. Reordering these arguments would shift every later read.
            return EmailPersonalInfoElement(PersonalInfoElementType.valueOf(source.readString()!!), source.readString()!!,
                    source.readString()!!, source.readString(), if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<EmailPersonalInfoElement?> {
            return arrayOfNulls(size)
        }
    }
}
