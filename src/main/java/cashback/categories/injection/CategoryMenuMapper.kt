/*
 * Turns cashback category domain data into list entities, option lists and bottom-sheet menu
 * content for the category screen. toMenuItems flattens groups into titles and items through
 * toCategoryItem. toCategoryItem picks an entity type for each CategoryDomain subtype. For the two
 * subtypes that have options, it builds a selectable option list headed by an option made from the
 * category itself. buildEntityMenu and buildCategoryMenu turn such entities into
 * YmBottomSheetDialog content, and the object keeps no state between calls.
 */
package cashback.categories.injection

import android.content.Context
import common.extensions.toSpanned
import cashback.CashbackCategoriesContent
import cashback.CashbackChangeDialogViewEntity
import cashback.CashbackSelectDialogEntity
import cashback.CategoryListEntity
import cashback.CategoryListItemEntity
import cashback.CategoryListItemEntityRegular
import cashback.CategoryListItemWithLogoEntity
import cashback.CategoryListItemWithoutDescriptionEntity
import cashback.CategoryListTitleEntity
import cashback.CategorySectionItem
import ids.CategoryStrings
import ru.quasano.money.cashback.domain.CategoryDomain
import ru.quasano.money.cashback.domain.CategoryOptionDomain
import ru.evtatia.sdk.gui.gui.f_2
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog

/**
 * Builds the menus, dialog texts and list entities of the cashback categories screen.
 */
object CategoryMenuMapper {

    /**
     * Builds menu content for a category entity.
     */
    fun buildCategoryMenu(
        context: Context,
        category: CategoryListItemEntity
    ): YmBottomSheetDialog.Content {
        // The sections come from the factory for this category, and each section object itself is
        // used as its menu item's id.
        val sections = CategorySectionItem.FACTORY.create(category)
        val items = sections.map { section ->
            YmBottomSheetDialog.ContentItem.MenuItem(
                id = section,
                title = context.getString(section.titleResId)
            )
        }
        return YmBottomSheetDialog.Content(items)
    }

    /**
     * Builds texts for change dialog.
     */
    fun buildChangeDialogTexts(context: Context): CashbackChangeDialogViewEntity {
        // Every text is read from string resources through the given context, so the dialog
        // follows that context's locale and configuration.
        return CashbackChangeDialogViewEntity(
            title = context.getString(CategoryStrings.cashback_change_dialog_title),
            message = context.getString(CategoryStrings.cashback_change_dialog_message),
            yes = context.getString(CategoryStrings.cashback_change_dialog_ok),
            no = context.getString(CategoryStrings.cashback_change_dialog_cancel)
        )
    }

    /**
     * Builds menu content for entity options.
     */
    fun buildEntityMenu(
        context: Context,
        entities: List<CashbackSelectDialogEntity>
    ): YmBottomSheetDialog.Content {
        // Each option becomes a large menu item with its value on the left. The right icon appears
        // only for the selected option, and a disabled option is still listed but with enabled set
        // to false.
        val items = entities.map {
            YmBottomSheetDialog.ContentItem.MenuLargeItem(
                id = it,
                title = it.title,
                description = it.description,
                leftElement = YmBottomSheetDialog.LeftElement.ValuePrimary(value = it.value),
                rightElement = if (it.isSelected) {
                    YmBottomSheetDialog.RightElement.Icon(icon = f_2.A)
                } else {
                    null
                },
                enabled = it.isEnabled
            )
        }.toMutableList<YmBottomSheetDialog.ContentItem>().apply {
            // The list is widened to ContentItem so the headline, a different item type, can sit
            // at index 0 above all options; two options give three items, headline first.
            add(
                0,
                YmBottomSheetDialog.ContentItem.Headline(context.getString(CategoryStrings.cashback_select_dialog_title))
            )
        }
        return YmBottomSheetDialog.Content(items)
    }

    /**
     * Formats title with subtitle for display.
     */
    fun formatTitleWithSubtitle(item: CategoryListItemWithLogoEntity): String {
        // For value "5%" and title "Cafes" this yields "5% — Cafes", with the title inserted
        // through its string form.
        return "${item.value} — ${item.title}"
    }

    /**
     * Converts domain category to UI entity.
     */
    fun toCategoryItem(
        category: CategoryDomain,
        isEnabled: Boolean = true
    ): CategoryListEntity {
        // Regular and logo categories carry a percent value, description, help link and options.
        // Categories without description keep background image and colour and never have options.
        // Unknown categories fall back to a regular entity with empty value and description, no
        // link and no options. The link block shows only when detailLink is neither null nor
        // empty.
        return when (category) {
            is CategoryDomain.RegularMonthCategory -> CategoryListItemEntityRegular(
                id = category.id,
                title = category.title.toSpanned(),
                value = category.cashbackAmount + "%",
                description = category.description.toSpanned(),
                isUrlBlockShow = category.detailLink.isNullOrEmpty().not(),
                url = category.detailLink,
                helpTitle = category.detailLinkTitle,
                hasOptions = category.options.isNullOrEmpty().not(),
                isEnabled = isEnabled,
                options = getRegularOptionEntities(category, isEnabled)
            )
            is CategoryDomain.MonthCategoryWithLogo -> CategoryListItemWithLogoEntity(
                id = category.id,
                title = category.title.toSpanned(),
                value = category.cashbackAmount + "%",
                description = category.description.toSpanned(),
                isUrlBlockShow = category.detailLink.isNullOrEmpty().not(),
                url = category.detailLink,
                helpTitle = category.detailLinkTitle,
                logoImageUrl = category.logoImageUrl,
                hasOptions = category.options.isNullOrEmpty().not(),
                isEnabled = isEnabled,
                options = getLogoOptionEntities(category, isEnabled)
            )
            is CategoryDomain.MonthCategoryWithoutDescription -> CategoryListItemWithoutDescriptionEntity(
                id = category.id,
                title = category.title.toSpanned(),
                isUrlBlockShow = category.detailLink.isNullOrEmpty().not(),
                url = category.detailLink,
                hasOptions = false,
                backgroundImage = category.backgroundImage,
                backgroundColor = category.backgroundColor,
                isEnabled = isEnabled
            )
            is CategoryDomain.UnknownCategory -> CategoryListItemEntityRegular(
                id = category.id,
                title = category.title.toSpanned(),
                value = "",
                isUrlBlockShow = false,
                url = null,
                helpTitle = null,
                hasOptions = false,
                description = "".toSpanned(),
                isEnabled = isEnabled,
                options = null
            )
        }
    }

    /**
     * Maps options list to entities with selection state.
     */
    fun List<CategoryOptionDomain>.mapOptionEntities(
        isEnabled: Boolean,
        categoryId: String
    ): List<CashbackSelectDialogEntity> {
        // isSelected is true only for the option whose id equals categoryId. The default option
        // made from the category reuses the category id, so it is the one marked as selected.
        // Amounts gain a percent sign, so "3" becomes "3%".
        return map {
            CashbackSelectDialogEntity(
                id = it.id,
                title = it.title,
                value = it.cashbackAmount + "%",
                description = it.description,
                isEnabled = isEnabled,
                isSelected = it.id == categoryId
            )
        }
    }

    /**
     * With no options this returns an empty list. Otherwise it copies the options, inserts the
     * default option at index 0 and maps them all with the category id as selection key; options
     * o1 and o2 on category c1 give c1 (selected), o1, o2.
     */
    private fun getLogoOptionEntities(
        category: CategoryDomain.MonthCategoryWithLogo,
        isEnabled: Boolean
    ): List<CashbackSelectDialogEntity> {
        return when {
            category.options.isNullOrEmpty() -> emptyList()
            else -> {
                category.options.toMutableList().also {
                    it.add(0, createDefaultOption(category))
                }.let { list -> list.mapOptionEntities(isEnabled, category.id) }
            }
        }
    }

    /**
     * Same steps as the logo variant, for regular categories; a category without options gets an
     * empty list, so the default option never appears alone.
     */
    private fun getRegularOptionEntities(
        category: CategoryDomain.RegularMonthCategory,
        isEnabled: Boolean
    ): List<CashbackSelectDialogEntity> {
        return when {
            category.options.isNullOrEmpty() -> emptyList()
            else -> category.options.toMutableList().also {
                it.add(0, createDefaultOption(category))
            }.let { list -> list.mapOptionEntities(isEnabled, category.id) }
        }
    }

    /**
     * The default option takes the category's id, title and subtitle, and its amount from
     * getIconUrl. It therefore matches categoryId when options are mapped and shows the category's
     * own amount.
     */
    private fun createDefaultOption(category: CategoryDomain): CategoryOptionDomain {
        return CategoryOptionDomain(
            id = category.id,
            cashbackAmount = getIconUrl(category),
            title = category.title,
            description = getSubtitle(category)
        )
    }

    /**
     * Converts content to menu items.
     */
    fun CashbackCategoriesContent.toMenuItems(): List<CategoryListEntity> {
        // Groups are flattened in their order, and a title entity comes before a group's items
        // only when that title is non-empty. Groups ("Food", [a, b]) and ("", [c]) give Food
        // title, a, b, c.
        return cashbackGroups.flatMap { group ->
            mutableListOf<CategoryListEntity>().apply {
                if (group.title.isNotEmpty()) add(CategoryListTitleEntity(title = group.title))
                addAll(group.items.map {
                    // Every item is disabled when needCashbackToEnable is true, and the same flag
                    // is passed on to all options built for those items.
                    toCategoryItem(
                        category = it,
                        isEnabled = !needCashbackToEnable
                    )
                })
            }
        }
    }

    /**
     * Only regular and logo categories have a description; any other subtype gives an empty
     * subtitle.
     */
    private fun getSubtitle(category: CategoryDomain): String {
        return when (category) {
            is CategoryDomain.RegularMonthCategory -> category.description
            is CategoryDomain.MonthCategoryWithLogo -> category.description
            else -> ""
        }
    }

    /**
     * Returns the category's cashback amount, or an empty string when a logo category has none or
     * for any other subtype.
     */
    private fun getIconUrl(category: CategoryDomain): String {
        return when (category) {
            is CategoryDomain.RegularMonthCategory -> category.cashbackAmount
            is CategoryDomain.MonthCategoryWithLogo -> category.cashbackAmount ?: ""
            else -> ""
        }
    }
}
