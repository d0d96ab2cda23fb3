/*
 * Turns a domain category choice into a list row model. Logo categories become logo rows whose
 * title may carry the cashback percent; every other category becomes a regular row, and only
 * regular month categories get a description and a percent value.
 */
package cashback.di

import android.text.Spanned
import android.text.SpannableStringBuilder
import cashback.choosecategories.model.ChoosableCategory
import cashback.choosecategories.model.ChoosableCategoryItem
import cashback.choosecategories.model.ChoosableCategoryListItemWithLogoEntity
import cashback.choosecategories.model.ChoosableCategoryListItemEntityRegular
import common.extensions.toSpanned
import ru.quasano.money.cashback.domain.CategoryDomain

/**
 * With a cashback amount of 5 and the title "Food", the result is "5% — Food"; a null amount gives
 * just the title.
 */
private fun CategoryDomain.MonthCategoryWithLogo.logoTitle(): Spanned {
    return cashbackAmount?.let { "$it% — $title".toSpanned() } ?: title.toSpanned()
}

/**
 * Enabled and selected flags pass through unchanged. Categories without a description, and any
 * subtype not listed, get an empty description and an empty value; a regular month category with
 * amount 3 gets the value "3%".
 */
internal fun ChoosableCategory.toListItem(): ChoosableCategoryItem {
    return when (val domainCategory = category) {
        is CategoryDomain.RegularMonthCategory -> ChoosableCategoryListItemEntityRegular(
            categoryId = category.id,
            title = category.title.toSpanned(),
            description = domainCategory.description.toSpanned(),
            isEnabled = isEnabled,
            isSelected = isSelected,
            value = "${domainCategory.cashbackAmount}%"
        )
        is CategoryDomain.MonthCategoryWithoutDescription -> ChoosableCategoryListItemEntityRegular(
            categoryId = category.id,
            title = category.title.toSpanned(),
            description = SpannableStringBuilder(""),
            isEnabled = isEnabled,
            isSelected = isSelected,
            value = ""
        )
        is CategoryDomain.MonthCategoryWithLogo -> ChoosableCategoryListItemWithLogoEntity(
            categoryId = category.id,
            title = domainCategory.logoTitle(),
            description = domainCategory.description.toSpanned(),
            logoImageUrl = domainCategory.logoImageUrl,
            isEnabled = isEnabled,
            isSelected = isSelected,
        )
        else -> ChoosableCategoryListItemEntityRegular(
            categoryId = category.id,
            title = category.title.toSpanned(),
            description = SpannableStringBuilder(""),
            isEnabled = isEnabled,
            isSelected = isSelected,
            value = ""
        )
    }
}
