/*
 * Holds a card expiry year and month as strings that Gson sets from the "year" and "month" keys.
 * Both must be assigned before equals, hashCode or toString runs, because reading an unset
 * lateinit property throws.
 */
package cards.model

import com.google.gson.annotations.SerializedName

class CardExpirationDate {
    @SerializedName("year")
    lateinit var year: String

    @SerializedName("month")
    lateinit var month: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CardExpirationDate) return false

        if (year != other.year) return false
        if (month != other.month) return false

        return true
    }

    override fun hashCode(): Int {
        var result = year.hashCode()
        result = 31 * result + month.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardExpirationDate(year=$year, month=$month)"
    }
}
