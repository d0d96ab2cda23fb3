/*
 * Describes a personal-info field that offers a fixed list of choices, with a type, name, label,
 * optional hint and value, and its options. As a PersonalInfoElement subclass it overrides name,
 * label and hint. writeToParcel writes the scalar fields and then an option count followed by each
 * option's own parcel data, and SelectPersonalInfoElementCreator reads that back in the same
 * order, delegating each option to SelectPersonalInfoElementOption.CREATOR. equals and hashCode
 * cover all six fields, including the private type and value.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SelectPersonalInfoElement(
    @SerializedName(value = "type")
    private val type: PersonalInfoElementType,
    @SerializedName(value = "name")
    override val name: String,
    @SerializedName(value = "label")
    override val label: String,
    @SerializedName(value = "hint")
    override val hint: String?,
    @SerializedName(value = "value")
    private val value: String?,
    @SerializedName(value = "options")
    val options: kotlin.collections.List<SelectPersonalInfoElementOption>
) : PersonalInfoElement() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectPersonalInfoElement) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (hint != other.hint) return false
        if (value != other.value) return false
        // Compares options with List equality, so the same options in a different order make the
        // elements unequal.
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectPersonalInfoElement(type=" + type + ", " +
                "name=" + name + ", " +
                "label=" + label + ", " +
                "hint=" + hint + ", " +
                "value=" + value + ", " +
                "options=" + options +
                ")"
    }

    /**
     * Options are written inline without a per-item flag, so the reader must know how many to
     * read; the int count provides that. Flags are passed on unchanged to each option.
     */
    override fun writeToParcel(parcel: Parcel, f: Int) {
        parcel.writeString(type.name);
        parcel.writeString(name);
        parcel.writeString(label);
        parcel.writeString(hint);
        parcel.writeString(value);
        parcel.writeInt(options.size)
        options.forEach {
            it.writeToParcel(parcel, f)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectPersonalInfoElement> =
            SelectPersonalInfoElementCreator()
    }

    /**
     * Named creator class, exposed through CREATOR; reading order must mirror writeToParcel
     * exactly.
     */
    class SelectPersonalInfoElementCreator : Parcelable.Creator<SelectPersonalInfoElement> {
        override fun createFromParcel(parcel: Parcel): SelectPersonalInfoElement {
            val type = PersonalInfoElementType.valueOf(parcel.readString()!!)
            val name = parcel.readString()!!
            val label = parcel.readString()!!
            val hint = parcel.readString()
            val value = parcel.readString()

            // With two options the parcel holds 2 and then four strings, value and label per
            // option; ArrayList(size) sizes the list up front.
            val size = parcel.readInt()
            val options = ArrayList<SelectPersonalInfoElementOption>(size)
            repeat(size) {
                options.add(SelectPersonalInfoElementOption.CREATOR.createFromParcel(parcel))
            }

            return SelectPersonalInfoElement(
                type,
                name,
                label,
                hint,
                value,
                options
            )
        }

        override fun newArray(size: Int): Array<SelectPersonalInfoElement?> {
            return arrayOfNulls(size)
        }
    }
}
