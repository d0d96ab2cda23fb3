package miteRo

import java.util.Arrays

import com.google.gson.annotations.SerializedName

/**
 * Items wrapper for POS credits info
 */
@Suppress("PropertyName")
class MiteRoInfoItems {

    /**
     * Null when the response has no items key; an empty array is a different state.
     */
    @SerializedName("items")
    var items: Array<MiteRoInfo>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MiteRoInfoItems

        // Arrays.equals compares element by element, using MiteRoInfo.equals for each pair.
        if (!Arrays.equals(items, other.items)) return false

        return true
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(items)
    }

    override fun toString(): String {
        return super.toString()
    }
}
