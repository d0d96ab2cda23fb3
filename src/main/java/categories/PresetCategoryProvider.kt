/*
 * Supplies fixed category sets for different screens by picking preset rules by id and mapping
 * each one through the inherited toCategoryItem, so items carry only the id and the resource
 * title. Every getter rebuilds its list on each access, and categories simply returns the default
 * set.
 */
package categories

import android.content.res.Resources

import ru.quasano.money.payments.model.CategoryItem
import ru.quasano.money.payments.model.CategoryLoadRule
import ru.quasano.money.payments.model.CategoryLoadRules

class PresetCategoryProvider(resources: Resources) : CategoryMapper(resources), CategoryProvider {

    /**
     * Output order follows the iteration order of categoryRules.values, not the order of the
     * arguments. Ids without a matching rule are skipped, and each rule is taken at most once,
     * however often its id is listed. For example, if the rules map holds the "other" rule before
     * the entertainment rule, topCategories returns them in that order even though entertainment
     * is listed first.
     */
    private fun filterRulesByIds(vararg categoryIds: Long): List<CategoryItem> {
        val rules = ArrayList<CategoryLoadRule>()

        for (rule in CategoryLoadRules.categoryRules.values) {
            if (categoryIds.contains(rule.id)) {
                rules.add(rule)
            }
        }

        val categories = ArrayList<CategoryItem>()

        for (rule in rules) {
            val category = toCategoryItem(rule)
            if (category != null) {
                categories.add(category)
            }
        }

        return categories
    }

    override val topCategories: List<CategoryItem>
        get() = filterRulesByIds(
            157291L,
            CategoryLoadRules.internetTvTelephony.id,
            522747L,
            CategoryLoadRules.entertainment.id,
            527119L,
            CategoryLoadRules.other.id)

    override val favoriteCategories: List<CategoryItem>
        get() = filterRulesByIds(
            -3L,
            -6L,
            -10L,
            -13L,
            -12L,
            -5L,
            -17L)

    override val cashbackCategories: List<CategoryItem>
            get() = filterRulesByIds(
                    157291L,
                    -4L,
                    527119L,
                    -3L,
                    CategoryLoadRules.internetTvTelephony.id,
                    522747L,
                    CategoryLoadRules.entertainment.id,
                    CategoryLoadRules.other.id)

    override val defaultCategories: List<CategoryItem>
            get() = filterRulesByIds(
                    -4L,
                    -7L,
                    -2L,
                    157291L,
                    -6L,
                    CategoryLoadRules.internetTvTelephony.id,
                    527119L,
                    CategoryLoadRules.entertainment.id,
                    523297L,
                    -3L,
                    -12L,
                    -17L)

    /**
     * Shortest set: three rules, matched and ordered the same way as the others.
     */
    override val paymentCategories: List<CategoryItem>
        get() = filterRulesByIds(
            157291L,
            -2L,
            527119L)

    /**
     * The categories that can be main-screen buttons: those MainMenuButtonMapper maps to a button,
     * the same as the default ones.
     */
    override val categories: List<CategoryItem>
        get() = defaultCategories
}
