/*
 * Describes a number-type input field of a personal-info form, filled by Gson from JSON: a key, a
 * label, an optional hint and optional min, max and step. It is a concrete PersonalInfoElement
 * that also stores its own type value, which equality, hashing and parceling all include. The
 * limits and the step stay strings exactly as received, with no parsing or range checking here.
 * writeToParcel emits seven strings in a fixed order, and NumberPersonalInfoElementCreator reads
 * them back one for one.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NumberPersonalInfoElement(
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
    val max: String?,
    @SerializedName("step")
    val step: String?
) : PersonalInfoElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NumberPersonalInfoElement) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (hint != other.hint) return false
        if (min != other.min) return false
        if (max != other.max) return false
        if (step != other.step) return false

        return true
    }

    /**
     * Each nullable field adds 0 when it is null; for example, a null step leaves the result at 31
     * times the previous value.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (max?.hashCode() ?: 0)
        result = 31 * result + (step?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NumberPersonalInfoElement(type=$type, name=$name, label=$label, hint=$hint," +
                " min=$min, max=$max, step=$step)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeString(label)
        dest.writeString(hint)
        dest.writeString(min)
        dest.writeString(max)
        dest.writeString(step)
    }

    class NumberPersonalInfoElementCreator : Parcelable.Creator<NumberPersonalInfoElement> {
        /**
         * The reads must follow the write order, because a swapped read would put, say, the max
         * string into min without any error. type, name and label use !! because they are never
         * written as null.
         */
        override fun createFromParcel(source: Parcel): NumberPersonalInfoElement {
            return NumberPersonalInfoElement(
                type = PersonalInfoElementType.valueOf(source.readString()!!),
                name = source.readString()!!,
                label = source.readString()!!,
                hint = source.readString(),
                min = source.readString(),
                max = source.readString(),
                step = source.readString()
            )
        }

        override fun newArray(size: Int): Array<NumberPersonalInfoElement?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NumberPersonalInfoElement> = NumberPersonalInfoElementCreator()
    }
}
