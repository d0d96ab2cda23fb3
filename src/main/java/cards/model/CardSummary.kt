/*
 * Carries three flags parsed from JSON. Because every property has a default, the class has a
 * no-arg constructor that Gson uses, so any flag whose key is absent stays false.
 */
package cards.model

import com.google.gson.annotations.SerializedName

class CardSummary {
    @SerializedName("hasVacations")
    var hasVacations: Boolean = false

    @SerializedName("hasRestrictions")
    var hasRestrictions: Boolean = false

    @SerializedName("hasTokens")
    var hasTokens: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardSummary) return false

        if (hasVacations != other.hasVacations) return false
        if (hasRestrictions != other.hasRestrictions) return false
        if (hasTokens != other.hasTokens) return false

        return true
    }

    override fun hashCode(): Int {
        // Packs the flags as base-31 digits. With vacations and tokens true and restrictions
        // false, the result is (1 * 31 + 0) * 31 + 1 = 962.
        var result = if (hasVacations) 1 else 0
        result = 31 * result + (if (hasRestrictions) 1 else 0)
        result = 31 * result + (if (hasTokens) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CardSummary(hasVacations=$hasVacations, hasRestrictions=$hasRestrictions, hasTokens=$hasTokens)"
    }
}
