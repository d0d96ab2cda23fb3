/*
 * Turns category rules into items filled with their contents, using a showcase DAO, local storage,
 * resources and the package name for ShowcaseHelper icon and showcase checks. toCategoryItem
 * creates the item, then adds whatever the overridable getShowcaseItems returns, so subclasses
 * change the contents without touching item creation. Rules without a title resource are read from
 * the database and get a level raised by the depth of their parent chain.
 */
package categories

import androidx.annotation.DrawableRes

import app.dao.LocalCategoriesStorage

import app.dao.ShowcaseDao

import io.you.money.R

import ru.quasano.money.database.entity.ShowcaseCategoryEntity
import ru.quasano.money.payments.model.CategoryItem
import ru.quasano.money.payments.model.CategoryLoadRule
import ru.quasano.money.payments.model.MartItem
import ru.quasano.money.payments.model.ShowcaseItem
import ru.quasano.money.showcase.model.ShowcaseReference
import ru.quasano.money.utils.ShowcaseHelper

open class ShowcaseCategoryLoader : CategoryMapper {

    private val showcaseReferences: ShowcaseDao
    private val showcaseRepresentations: LocalCategoriesStorage
    protected val packageName: String

    constructor(categoryLoader: CategoryMapper, showcaseReferenceRepository: ShowcaseDao, showcaseRepresentationRepository: LocalCategoriesStorage, packageName: String) : super(categoryLoader) {
        showcaseReferences = showcaseReferenceRepository
        showcaseRepresentations = showcaseRepresentationRepository
        this.packageName = packageName
    }

    constructor(categoryBuilder: ShowcaseCategoryLoader) : this(categoryBuilder, categoryBuilder.showcaseReferences, categoryBuilder.showcaseRepresentations, categoryBuilder.packageName)

    open fun getShowcaseItems(rule: CategoryLoadRule): List<ShowcaseItem> {
        val categories = loadCategories(rule.id)
        // Subcategories and showcases never mix here. With, say, three subcategories, the result
        // is those three and no showcase query is made. With none, the result is the category's
        // showcases, possibly empty.
        return (if (categories.isEmpty()) loadShowcases(rule.id) else emptyList<ShowcaseItem>()).plus(categories)
    }

    override fun toCategoryItem(rule: CategoryLoadRule): CategoryItem? =
            createCategoryItem(rule).also { category ->
                category?.addAllItems(this.getShowcaseItems(rule))
            }

    override fun createCategoryItem(rule: CategoryLoadRule): CategoryItem? {
        // Android resource ids are never 0, so 0 marks a rule without a title resource, which must
        // be resolved from the database.
        if (rule.titleResId != 0) {
            return super.createCategoryItem(rule)
        }

        // An id the DAO does not know yields a null item, and toCategoryItem then adds no
        // contents.
        val refEntity = showcaseReferences.getCategory(rule.id) ?: return null

        return mapEntity(refEntity)?.apply {
            // A missing parent id becomes an empty string, which getCategoryDepth counts as depth
            // 0.
            categoryLevel += getCategoryDepth(refEntity.parentId.orEmpty())
        }
    }

    protected fun loadCategories(categoryId: Long): List<CategoryItem> =
            showcaseReferences.getSubcategories(categoryId)
                    .asSequence()
                    .map { mapEntity(it) }
                    .filterNotNull()
                    .toMutableList()

    protected fun mapEntity(raw: ShowcaseCategoryEntity): CategoryItem? {
        val categoryId: Long = raw.categoryId ?: return null
        val iconResId = when (categoryId) {
            // для этой категории используется фиксированная иконка
            157297L -> R.drawable.ic_game_m
            else -> ShowcaseHelper.getScidIcon(showcaseReferences,
                    showcaseRepresentations,
                    resources,
                    packageName,
                    categoryId)
        }
        val hasShowcase = ShowcaseHelper.hasScidShowcase(showcaseReferences, showcaseRepresentations, resources, packageName, categoryId)
        return CategoryItem(categoryId, raw.title, iconResId, hasShowcase)
    }

    private fun loadShowcases(categoryId: Long): List<MartItem> {
        // One icon for the category is the fallback for every showcase; a missing bonus list
        // becomes an empty array.
        val iconResId = ShowcaseHelper.getScidIcon(showcaseReferences,
                showcaseRepresentations,
                resources,
                packageName,
                categoryId)
        return showcaseReferences.getShowcaseReferences(categoryId)
            .asSequence()
                .map { reference ->
                    createShowcase(
                        reference.scid,
                        reference.title,
                        iconResId,
                        reference.bonusPoints?.toTypedArray() ?: emptyArray()
                    )
                }
                .toMutableList()
    }

    protected fun createShowcase(scid: Long, title: String, @DrawableRes categoryIconResId: Int, bonusPoints: Array<ShowcaseReference.BonusOperationType> = emptyArray()): MartItem {
        val hasShowcase = ShowcaseHelper.hasScidShowcase(showcaseReferences, showcaseRepresentations, resources, packageName, scid)

        // A showcase's own icon is used only when ShowcaseHelper reports that it has a showcase;
        // otherwise the category icon passed in is kept.
        val iconResId =
                if (hasShowcase) ShowcaseHelper.getScidIcon(showcaseReferences, showcaseRepresentations, resources, packageName, scid)
                else categoryIconResId

        return MartItem(scid, title, iconResId, hasShowcase, bonusPoints)
    }

    // Считает число родительских уровней над категорией
    private fun getCategoryDepth(showcaseCategoryDbId: String?): Int {
        var result = 0
        var previous: String? = ""
        var current: String? = showcaseCategoryDbId
        // Trace: start with "A" and the lookup gives "B", so depth is 1; the lookup on "B" gives
        // null, so depth is 2. With current null, the next value is null too, equal to current, so
        // the loop ends at 2. A lookup returning its own input also stops it, and an empty start
        // returns 0 at once.
        while (previous != current) {
            val nextParent = current?.let { showcaseReferences.getCategoryTitle(it) }
            if (current == nextParent) {
                break
            }
            result++
            previous = current
            current = nextParent
        }
        return result
    }
}
