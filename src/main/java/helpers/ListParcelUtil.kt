package helpers

import android.os.Parcel

/**
 * Writing side of the parcel layout of a present list: a presence flag, the element count, then
 * the elements, which the caller writes from the returned iterator.
 */
object ListParcelUtil {

    /**
     * Writes [flag] and the size of [list], and returns an iterator over its elements.
     */
    @JvmStatic
    fun writeHeader(out: Parcel, flag: Int, list: List<*>): Iterator<Any?> {
        out.writeInt(flag)
        out.writeInt(list.size)
        return list.iterator()
    }
}
