/*
 * Extends the showcase loader for composite rules, which list their own showcases and subcategory
 * ids. Such a rule yields one showcase item per listed showcase, followed by the subcategories
 * fetched by id; other rules use the parent logic. The parent part reads the wrapped loader's DAO,
 * storage and package name, while this class queries the repositories passed in.
 */
package categories

import app.dao.LocalCategoriesStorage

import app.dao.ShowcaseDao

import ru.quasano.money.payments.model.CategoryItem
import ru.quasano.money.payments.model.CategoryLoadRule
import ru.quasano.money.payments.model.CompositeCategoryLoadRule
import ru.quasano.money.payments.model.ShowcaseItem
import ru.quasano.money.utils.ShowcaseHelper

open class CompositeCategoryLoader : ShowcaseCategoryLoader {

    private val categoryLoader: ShowcaseCategoryLoader
    private val showcaseReferences: ShowcaseDao
    private val showcaseRepresentations: LocalCategoriesStorage

    constructor(categoryLoader: ShowcaseCategoryLoader, showcaseReferenceRepository: ShowcaseDao, showcaseRepresentationRepository: LocalCategoriesStorage) : super(categoryLoader) {
        this.categoryLoader = categoryLoader
        showcaseReferences = showcaseReferenceRepository
        showcaseRepresentations = showcaseRepresentationRepository
    }

    /**
     * Unwraps the given composite loader and wraps its inner loader, so composites are not stacked
     * inside each other.
     */
    constructor(categoryLoader: CompositeCategoryLoader, showcaseReferenceRepository: ShowcaseDao, showcaseRepresentationRepository: LocalCategoriesStorage) : this(categoryLoader.categoryLoader, showcaseReferenceRepository, showcaseRepresentationRepository)

    override fun getShowcaseItems(rule: CategoryLoadRule): List<ShowcaseItem> {
        if (rule is CompositeCategoryLoadRule) {
            // One icon for the rule's id serves as the fallback for every listed showcase that has
            // no icon of its own.
            val iconResId = ShowcaseHelper.getScidIcon(showcaseReferences,
                    showcaseRepresentations,
                    resources,
                    packageName,
                    rule.id)
            return rule.showcases
                    .map { createShowcase(it.id, resources.getString(it.titleResId), iconResId) }
                    .plus(loadSubCategories(rule.subCategories))
        }

        return super.getShowcaseItems(rule)
    }

    protected fun loadSubCategories(categoryIds: List<Long>): List<CategoryItem> =
        showcaseReferences.getCategoriesByIds(categoryIds)
                .asSequence()
                    .map { mapEntity(it) }
                    .filterNotNull()
                    .toMutableList()
}
