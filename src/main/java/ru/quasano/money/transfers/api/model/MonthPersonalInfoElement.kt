/*
 * Describes a month-type input field of a personal-info form: a key, a label, an optional hint and
 * optional min and max bounds, all filled by Gson from JSON. It is one concrete
 * PersonalInfoElement, and it also carries its own type value, which equals, hashCode and the
 * parcel all include. The bounds stay as the raw strings from JSON and are not parsed here.
 * writeToParcel writes six strings in a fixed order and the creator reads them back in exactly
 * that order, so adding a field means changing both.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MonthPersonalInfoElement(
    @SerializedName("type")
    val type: PersonalInfoElementType,
    @SerializedName("name")
    override val name: String,
    @SerializedName("label")
    override val label: String,
    @SerializedName("hint")
    override val hint: String?,
    @SerializedName("min")
    val min: String?,
    @SerializedName("max")
    val max: String?
) : PersonalInfoElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonthPersonalInfoElement) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (hint != other.hint) return false
        if (min != other.min) return false
        if (max != other.max) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (max?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MonthPersonalInfoElement(type=$type, name=$name, label=$label, " +
                "hint=$hint, min=$min, max=$max)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type is written by constant name so that the creator can rebuild it with valueOf.
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeString(label)
        dest.writeString(hint)
        dest.writeString(min)
        dest.writeString(max)
    }

    class MonthPersonalInfoElementCreator : Parcelable.Creator<MonthPersonalInfoElement> {
        /**
         * name and label use !! because writeToParcel always writes them from non-null properties;
         * hint, min and max may come back as null.
         */
        override fun createFromParcel(source: Parcel): MonthPersonalInfoElement {
            return MonthPersonalInfoElement(
                type = PersonalInfoElementType.valueOf(source.readString()!!),
                name = source.readString()!!,
                label = source.readString()!!,
                hint = source.readString(),
                min = source.readString(),
                max = source.readString()
            )
        }

        override fun newArray(size: Int): Array<MonthPersonalInfoElement?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthPersonalInfoElement> = MonthPersonalInfoElementCreator()
    }
}
