package ru.quasano.money.payments.model

import androidx.annotation.StringRes

/**
 * Composite category load rule with list of sub categories and showcases.
 * Its id is the negated id of the first sub category.
 *
 * @property subCategories list with subCategories(categories) ids that are compose composite category.
 * @property showcases extra showcases that are always exist in current category that is compose composite category.
 */
open class CompositeCategoryLoadRule(@StringRes titleResId: Int,
                                     val subCategories: List<Long>,
                                     val showcases: List<ShowcaseLoadRule> = emptyList())
    : CategoryLoadRule(-subCategories[0], titleResId)
