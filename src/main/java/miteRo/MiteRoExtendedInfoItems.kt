package miteRo

import java.util.Arrays

import com.google.gson.annotations.SerializedName

/**
 * Items wrapper for extended information about POS credits
 */
@Suppress("PropertyName")
class MiteRoExtendedInfoItems {

    /**
     * Null when items is absent; equality below treats two null arrays as equal.
     */
    @SerializedName("items")
    var items: Array<MiteRoExtendedInfo>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MiteRoExtendedInfoItems

        // Compares by content; each MiteRoExtendedInfo element is compared through its own
        // equals.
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
