/*
 * Copies a month category option's id, cashback amount, title and description into a domain
 * option.
 */
package app.loyalty.mapping

import ru.quasano.money.cashback.domain.CategoryOptionDomain
import ru.evtatia.sdk.wallet_loyalty.model.MonthCategoryOption

fun MonthCategoryOption.toCategoryOptionDomain(): CategoryOptionDomain {
    return CategoryOptionDomain(
        id,
        cashbackAmount,
        title,
        description
    )
}
