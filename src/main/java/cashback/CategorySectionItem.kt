package cashback

import androidx.annotation.StringRes
import io.you.money.R

/**
 * Entries of the action menu of a cashback category; each entry is its own menu item id and
 * carries the category it acts on.
 */
sealed class CategorySectionItem(
    val category: CategoryListItemEntity,
    @StringRes val titleResId: Int
) {

    /**
     * Opens the choice among the category's cashback options.
     */
    class SectionHeaderItem(category: CategoryListItemEntity) :
        CategorySectionItem(category, R.string.cashshop_category_choose_option)

    /**
     * Chooses the category itself.
     */
    class SectionFooterItem(category: CategoryListItemEntity) :
        CategorySectionItem(category, R.string.cashshop_category_select)

    /**
     * Builds the menu entries of a category: the option choice only when the category has options.
     */
    class Factory {
        fun create(category: CategoryListItemEntity): List<CategorySectionItem> =
            listOfNotNull(
                SectionHeaderItem(category).takeIf { category.hasOptions },
                SectionFooterItem(category)
            )
    }

    companion object {
        val FACTORY = Factory()
    }
}
