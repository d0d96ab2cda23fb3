/*
 * Derives string names for sorting and filter choices by mapping them to their API enums and
 * reading each constant's JsonProperty value.
 */
package shopping.search

import app.shopping.categories.toFilterFlagsFromTypes
import app.shopping.mapper.toFilterFlagsApi
import app.shopping.mapper.toSortByApi
import com.fasterxml.jackson.annotation.JsonProperty
import ru.quasano.money.shopping.domain.ShopCatalogSortBy
import ru.quasano.money.shopping.search.searchfilter.item.SearchFilterType

/**
 * Returns null if the constant's field lacks JsonProperty, and falls back to toString() if
 * reflection throws.
 */
private fun Enum<*>.jsonNameOf(): String? {
    return try {
        javaClass.getDeclaredField(name)
            .getAnnotation(JsonProperty::class.java)
            ?.value
    } catch (e: Exception) {
        toString()
    }
}

public fun List<String>?.categoryIfNotEmpty(): String? {
    // Null or empty lists give null; anything else gives the fixed word "category".
    return if (this.isNullOrEmpty()) {
        null
    } else {
        "category"
    }
}


public fun ShopCatalogSortBy.sortByName(): String? {
    return toSortByApi().jsonNameOf()
}

public fun List<SearchFilterType>.filterNames(): List<String>? {
    // ALL yields just "All"; an empty mapped list becomes null through takeIf.
    return if (contains(SearchFilterType.ALL)) {
        listOf("All")
    } else {
        toFilterFlagsFromTypes()
            .toFilterFlagsApi()
            .mapNotNull {
                it.jsonNameOf()
            }
    }.takeIf {
        it.isNotEmpty()
    }
}
