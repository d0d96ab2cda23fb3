/*
 * Describes a date-entry field of a personal-info form. Gson reads it from JSON, and it travels
 * between Android components as a Parcelable. min and max are kept as strings, with no date
 * parsing here. writeToParcel and DatePersonalInfoElementCreator.createFromParcel use the same
 * six-field order. equals and hashCode compare that same set of fields.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DatePersonalInfoElement(
        @SerializedName("type") private val type: PersonalInfoElementType,
        @SerializedName("name") override val name: String,
        @SerializedName("label") override val label: String,
        @SerializedName("hint") override val hint: String?,
        val min: String?,
        @SerializedName("max") val max: String?
) : PersonalInfoElement() {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DatePersonalInfoElement) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (hint != other.hint) return false
        if (min != other.min) return false
        if (max != other.max) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next field's hash, with 0 for
        // a null hint, min or max. This uses the same six fields as equals.
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (max?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DatePersonalInfoElement(type=$type, name=$name, label=$label, hint=$hint, min=$min, max=$max)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Every field goes in as a string, including nullable ones, because writeString can carry
        // null. No presence flags are needed here, unlike the Int fields of
        // EmailPersonalInfoElement.
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeString(label)
        dest.writeString(hint)
        dest.writeString(min)
        dest.writeString(max)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DatePersonalInfoElement> = DatePersonalInfoElementCreator()
    }

    class DatePersonalInfoElementCreator : Parcelable.Creator<DatePersonalInfoElement> {
        override fun createFromParcel(source: Parcel): DatePersonalInfoElement {
            // Kotlin evaluates arguments left to right, so the six reads happen in writeToParcel's
            // order. The !! on type, name and label throws if a null arrives where the constructor
            // requires a value.
            return DatePersonalInfoElement(PersonalInfoElementType.valueOf(source.readString()!!), source.readString()!!,
                    source.readString()!!, source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<DatePersonalInfoElement?> {
            return arrayOfNulls(size)
        }
    }
}
