/*
 * Builds the showcase items for a rule from two parts. The first part is the categories that
 * getCategoriesByRefs returns for the ids of every preset category except "other" and all their
 * descendants. The second part, appended after it, is whatever the composite loader produces for
 * the rule. The rule only affects the second part, and the id walk runs again on every call.
 */
package categories

import app.dao.LocalCategoriesStorage

import app.dao.ShowcaseDao

import ru.quasano.money.payments.model.CategoryItem
import ru.quasano.money.payments.model.CategoryLoadRule
import ru.quasano.money.payments.model.CategoryLoadRules
import ru.quasano.money.payments.model.CompositeCategoryLoadRule
import ru.quasano.money.payments.model.ShowcaseItem

class ExcludingCategoryLoader(
        categoryLoader: CompositeCategoryLoader,
        showcaseReferenceRepository: ShowcaseDao,
        showcaseRepresentationRepository: LocalCategoriesStorage
) : CompositeCategoryLoader(categoryLoader, showcaseReferenceRepository, showcaseRepresentationRepository) {

    private val referenceRepository: ShowcaseDao = showcaseReferenceRepository

    private fun loadExcluding(exceptIds: List<Long>): List<CategoryItem> {
        return referenceRepository.getCategoriesByRefs(exceptIds)
                .map { mapEntity(it) }
                .filterNotNull()
    }

    /**
     * Each rule adds its own id and then its subtree: composite rules expand from their listed
     * subcategories, plain rules with a positive id from the categories stored under that id, and
     * any other rule adds only its id.
     */
    private fun collectIdsOf(categories: Map<Long, CategoryLoadRule>): List<Long> {
        val ids = mutableListOf<Long>()

        for ((_, rule) in categories) {
            ids += rule.id

            if (rule is CompositeCategoryLoadRule) {
                ids += collectIdsRecursive(loadSubCategories(rule.subCategories))
            } else if (rule.id > 0) {
                ids += collectIdsRecursive(loadCategories(rule.id))
            }
        }

        return ids
    }

    /**
     * Depth-first, parent before children; recursion stops at categories with no subcategories,
     * and nothing removes an id reached more than once.
     */
    private fun collectIdsRecursive(categories: List<CategoryItem>): List<Long> {
        val ids = mutableListOf<Long>()

        for (category in categories) {
            ids.add(category.id)
            ids += collectIdsRecursive(loadCategories(category.id))
        }
        return ids
    }

    override fun getShowcaseItems(rule: CategoryLoadRule): List<ShowcaseItem> {
        val allCategories = CategoryLoadRules.categoryRules
        // из полученного списка исключаются магазины расчитанные для категорий (все кроме прочие платежи и переводы)
        // а также добавляется всё остальное.
        return collectIdsOf(allCategories - CategoryLoadRules.other.id)
                .let { loadExcluding(it).plus(super.getShowcaseItems(rule)) }
    }
}
