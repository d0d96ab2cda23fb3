/*
 * Holds one choice of a select field, a stored value and its shown label, parsed by Gson and sent
 * between components as a Parcelable. SelectPersonalInfoElement writes and reads options through
 * this class, so its two-string parcel layout is part of that element's layout too.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SelectPersonalInfoElementOption(
    @SerializedName(value = "value")
    val value: String,
    @SerializedName(value = "label")
    val label: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectPersonalInfoElementOption) return false

        if (value != other.value) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectPersonalInfoElementOption(value=" + value + ", " +
                "label=" + label +
                ")"
    }

    /**
     * Writes value then label with no count or flag; the enclosing element's option count marks
     * where the options end.
     */
    override fun writeToParcel(parcel: Parcel, f: Int) {
        parcel.writeString(value);
        parcel.writeString(label);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectPersonalInfoElementOption> =
            SelectPersonalInfoElementOptionCreator()
    }

    class SelectPersonalInfoElementOptionCreator :
        Parcelable.Creator<SelectPersonalInfoElementOption> {
        /**
         * Arguments are evaluated left to right, so value is read before label as written; a null
         * string fails at !!.
         */
        override fun createFromParcel(parcel: Parcel): SelectPersonalInfoElementOption {
            return SelectPersonalInfoElementOption(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SelectPersonalInfoElementOption?> {
            return arrayOfNulls(size)
        }
    }
}
