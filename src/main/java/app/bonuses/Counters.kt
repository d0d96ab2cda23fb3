package app.bonuses

data class Counters(
    val thisMonth: String,
    val thisYear: String,
    val lastThreeMonths: String,
    val lastTwelveMonths: String,
    val total: String
) {

    // The printed name starts with the Cyrillic letter \u0421
    override fun toString(): String {
        return "\u0421ounters(thisMonth=$thisMonth, thisYear=$thisYear, lastThreeMonths=$lastThreeMonths, lastTwelveMonths=$lastTwelveMonths, total=$total)"
    }
}
