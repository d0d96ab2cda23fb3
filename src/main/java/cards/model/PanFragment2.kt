package cards.model

import com.google.gson.annotations.SerializedName

/**
 * Номер карты по частям с указанием маскированных цифр.
 *
 */
class PanFragment(
    /**
     * Номер карты представленный в виде первых цифр
     *
     */
    @SerializedName("first")
    val first: String,
    /**
     * Номер карты представленный в виде последних цифр
     *
     */
    @SerializedName("last")
    val last: String,
    /**
     * Количество цифр, представляющих номер карты
     *
     */
    @SerializedName("length")
    val length: Int
) {
    /**
     * length is not checked against first and last, so fragments are compared only by their three
     * stored values.
     */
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
        result = 31 * result + length.hashCode()
        return result
    }

    override fun toString(): String {
        // The label reads "PanFragment" without the 2.
        return "PanFragment(first=$first, last=$last, length=$length)"
    }
}
