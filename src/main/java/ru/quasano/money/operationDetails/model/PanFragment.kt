/*
 * Stores two strings, first and last, and an integer length, filled by Gson and carried through a
 * Parcel. All three fields take part in equality, hashing and the parcel layout, so writeToParcel
 * and PanFragmentCreator must keep the same string, string, int order. RecipientBankCard writes
 * and reads this layout inline within its own parcel.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PanFragment(
    @SerializedName("first")
    val first: String,
    @SerializedName("last")
    val last: String,
    @SerializedName("length")
    private val length: Int
): Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PanFragment) return false
        if (first != other.first) return false
        if (last != other.last) return false
        // length is private but still compared, so two fragments with equal first and last parts
        // but different lengths are unequal.
        if (length != other.length) return false
        return true
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + last.hashCode()
        result = 31 * result + length.hashCode()
        return result
    }

    override fun toString(): String {
        return "PanFragment(first=$first, last=$last, length=$length)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first)
        parcel.writeString(last)
        parcel.writeInt(length)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PanFragment> = PanFragmentCreator()

    }

    internal class PanFragmentCreator : Parcelable.Creator<PanFragment> {
        override fun createFromParcel(parcel: Parcel): PanFragment {
            // Both strings must be present; a null read here throws at the !! check, because the
            // constructor takes only non-null values.
            val first = parcel.readString()!!
            val last = parcel.readString()!!
            val length = parcel.readInt()
            return PanFragment(first, last, length)
        }

        override fun newArray(size: Int): Array<PanFragment?> {
            return arrayOfNulls(size)
        }
    }
}
