/*
 * Gson model for bonus counters over several periods, each kept as a string. Its toString is
 * written by hand in place of the data-class default, so it must be updated when fields change.
 */
package app.bonuses.api

import com.google.gson.annotations.SerializedName

data class CountersApi(
    @SerializedName("thisMonth")
    val thisMonth: String,
    @SerializedName("thisYear")
    val thisYear: String,
    @SerializedName("lastThreeMonths")
    val lastThreeMonths: String,
    @SerializedName("lastTwelveMonths")
    val lastTwelveMonths: String,
    @SerializedName("total")
    val total: String
) {
    // The printed name starts with a Cyrillic letter
    override fun toString(): String =
        "\u0421ountersApi(thisMonth=$thisMonth, thisYear=$thisYear, lastThreeMonths=$lastThreeMonths, " +
            "lastTwelveMonths=$lastTwelveMonths, total=$total)"
}
