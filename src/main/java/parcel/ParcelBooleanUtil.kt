package parcel

import android.os.Parcel

/**
 * Parcel layout of a present nullable boolean: a presence flag followed by 1 for true or 0 for
 * false.
 */
object ParcelBooleanUtil {

    /**
     * Writes [flag] and then [value] as an int.
     */
    @JvmStatic
    fun writeFlaggedBoolean(out: Parcel, flag: Int, value: Boolean) {
        out.writeInt(flag)
        out.writeInt(if (value) 1 else 0)
    }
}
