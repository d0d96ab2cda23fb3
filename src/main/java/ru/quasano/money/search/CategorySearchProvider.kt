/*
 * Builds the category part of a search result. Categories that the repository finds for the query
 * come first. Then each built-in rule from CategoryLoadRules is added when its localized title
 * contains every whitespace-separated word of the query, ignoring case, and its id is not already
 * in the list. The list is returned tagged as CATEGORIES.
 */
package ru.quasano.money.search

import app.dao.ShowcaseDao
import app.mapping.toShowcaseCategory
import ru.quasano.money.App
import ru.quasano.money.payments.model.CategoryLoadRule
import ru.quasano.money.payments.model.CategoryLoadRules
import search.SearchProvider
import showcase.element.ShowcaseCategory
import java.util.Locale

class CategorySearchProvider(
    private val repository: ShowcaseDao
) : SearchProvider<ShowcaseCategory> {

    override fun search(query: String): SearchResult<ShowcaseCategory> {
        val categories: MutableList<ShowcaseCategory> = repository
            .searchCategories(query)
            .map { it.toShowcaseCategory() }
            .toMutableList()
        addMatchingCategories(categories, query)
        return SearchResult(SearchResult.Type.CATEGORIES, categories)
    }

    private fun addMatchingCategories(categories: MutableList<ShowcaseCategory>, query: String) {
        val categoryRules = CategoryLoadRules.categoryRules

        // adds built-in categories whose title contains every word of the query
        categoryRules.values.forEach { rule: CategoryLoadRule ->
            val categoryName = App.getInstance().resources.getString(rule.titleResId)
            val queryParts = "\\s".toRegex()
                .split(query)
                .toTypedArray()
            val locale = Locale.getDefault()
            // none() over the negated contains() means every query part must occur in the title.
            // For the query "mobile phone" and the title "Mobile phone top-up", both parts match,
            // so the rule is taken.
            val matchQuery = queryParts.none { part ->
                val lowerCaseNamePart = part.lowercase(locale)
                !categoryName.lowercase(locale).contains(lowerCaseNamePart)
            }
            // The check runs against the list as it grows. A rule whose id already came from the
            // repository, or from an earlier rule, adds no second entry.
            val containsCategory = containsCategory(categories, rule)

            if (matchQuery && !containsCategory) {
                // Built-in categories are added with an empty child list.
                categories.add(ShowcaseCategory(categoryName, rule.id, emptyList()))
            }
        }
    }

    private fun containsCategory(categories: List<ShowcaseCategory>, category: CategoryLoadRule): Boolean {
        return categories.any { other: ShowcaseCategory ->
            other.id == category.id
        }
    }
}
