/*
 * Holds a deep-link Uri with a mutable flag marking whether it has been handled, and carries both
 * through a Parcel. Equality and hashing cover both fields, while matchesData compares only the
 * Uri.
 */
package ru.quasano.money.transfers.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class DeepLinkTransition(val data: Uri, isProcessed: Boolean = false) : Parcelable {

    var isProcessed: Boolean = isProcessed

    fun matchesData(data: Uri) = this.data == data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkTransition) return false

        if (data != other.data) return false
        if (isProcessed != other.isProcessed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (if (isProcessed) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DeepLinkTransition(data=$data, isProcessed=$isProcessed)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the Uri first and then the flag as 1 or 0; createFromParcel reads them back in the
     * same order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
        dest.writeInt(if (isProcessed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DeepLinkTransition> {
        override fun createFromParcel(parcel: Parcel) = DeepLinkTransition(
            parcel.readParcelable(DeepLinkTransition::class.java.classLoader)!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<DeepLinkTransition>(size)
    }

}
