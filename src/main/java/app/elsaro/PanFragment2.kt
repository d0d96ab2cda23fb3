/*
 * Gson model of a card number fragment holding the "first" and "last" strings and a "length"
 * count. The strings are lateinit, and length stays 0 when absent.
 */
package app.elsaro

import com.google.gson.annotations.SerializedName

class PanFragment {
    @SerializedName("first")
    lateinit var first: String
        private set
    @SerializedName("last")
    lateinit var last: String
        private set
    @SerializedName("length")
    private var length:Int = 0

    override fun toString(): String {
        return "PanFragment(first=$first, last=$last, length=$length)"
    }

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
        // length is already an Int, so it is added directly as its own hash term.
        result = 31 * result + length
        return result
    }
}
