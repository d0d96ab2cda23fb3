package helpers

import android.os.Parcel

/**
 * Parcel layout of a present nullable int: a presence flag followed by the value.
 */
object ParcelUtil {

    /**
     * Writes [flag] and then [value].
     */
    @JvmStatic
    fun writeFlaggedInt(out: Parcel, flag: Int, value: Int) {
        out.writeInt(flag)
        out.writeInt(value)
    }
}
