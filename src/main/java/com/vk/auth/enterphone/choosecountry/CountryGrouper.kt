package com.vk.auth.enterphone.choosecountry

internal object CountryGrouper {

    // Puts a letter header before each run of countries whose names share the first letter.
    fun groupByInitial(items: List<ListItem>): List<ListItem> {
        val result = ArrayList<ListItem>()
        var previousInitial: Char? = null
        // Items other than CountryItem are dropped, so headers and placeholders in the input never
        // reach the result.
        for (item in items) {
            if (item is CountryItem) {
                // Throws on an empty country name.
                val initial = item.country.name[0]
                if (previousInitial == null || initial != previousInitial) {
                    previousInitial = initial
                    result += HeaderItem(initial)
                }
                result += item
            }
        }
        return result
    }
}
