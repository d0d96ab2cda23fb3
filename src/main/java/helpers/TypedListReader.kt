package helpers

import android.os.Parcel
import android.os.Parcelable

/**
 * Reading side of a list written element by element after its count.
 */
object TypedListReader {

    /**
     * Reads one element with [creator] from [parcel] into [list] and returns the index of the next
     * one, [index] + [step].
     */
    @JvmStatic
    fun <T> readElement(
        creator: Parcelable.Creator<T>,
        parcel: Parcel,
        list: MutableList<T>,
        index: Int,
        step: Int
    ): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
}
