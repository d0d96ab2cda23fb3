/*
 * Wraps the "items" array of credit details read by Gson. equals and hashCode compare the array
 * element by element through MiteRoDetails.equals.
 */
package miteRo

import java.util.Arrays

import com.google.gson.annotations.SerializedName

/**
 * Items wrapper for POS credit details
 */
@Suppress("PropertyName")
class MiteRoDetailsItems {

    @SerializedName("items")
    var items: Array<MiteRoDetails>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals a plain wrapper.
        if (javaClass != other?.javaClass) return false

        other as MiteRoDetailsItems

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
