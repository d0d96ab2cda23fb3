/*
 * Pairs a category sorting with an optional filter list and compares by value. Two models with the
 * same sorting and equal filters match in both equals and hashCode.
 */
package shopping.category

import ru.quasano.money.shopping.category.presentation.model.CategoryFilter
import ru.quasano.money.shopping.category.presentation.model.CategorySorting

class FilterModel(val sorting: CategorySorting, val filters: List<CategoryFilter>?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterModel) return false

        if (sorting != other.sorting) return false
        // A null filters value equals only null, and lists compare by their elements, so an empty
        // list is not equal to null.
        if (filters != other.filters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sorting.hashCode()
        // Null filters hash as 0, in line with equals treating null as a value of its own.
        result = 31 * result + (filters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterModel(sorting=$sorting, filters=$filters)"
    }
}
