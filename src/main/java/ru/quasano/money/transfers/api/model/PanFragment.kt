/*
 * Holds two strings, first and last, and an int length, all read by Gson from JSON, and carries
 * them across Android parcels. Equality compares all three fields. The parcel holds first, then
 * last, then length, and PanFragmentCreator reads them in that same order. Both strings are
 * written from non-null properties, which is why the reader asserts them with !!.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PanFragment(
    @SerializedName("first")
    val first: String,
    @SerializedName("last")
    val last: String,
    @SerializedName("length")
    val length: Int
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PanFragment) return false

        if (first != other.first) return false
        if (last != other.last) return false
        if (length != other.length) return false

        return true
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + last.hashCode()
        // length is added unchanged, so with first and last both hashing to 0 the result equals
        // length.
        result = 31 * result + length
        return result
    }

    override fun toString(): String {
        return "PanFragment(first=$first, last=$last, length=$length)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(first)
        dest.writeString(last)
        dest.writeInt(length)
    }

    class PanFragmentCreator : Parcelable.Creator<PanFragment> {
        override fun createFromParcel(source: Parcel): PanFragment {
            return PanFragment(source.readString()!!, source.readString()!!, source.readInt())
        }

        override fun newArray(size: Int): Array<PanFragment?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PanFragment> = PanFragmentCreator()
    }
}
