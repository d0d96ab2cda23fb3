/*
 * Converts SDK month categories into cashback list items, one item per input and in the same
 * order. Each subtype fills only the optional fields it carries, and the rest stay null.
 */
package app.cashback2

import cashbackitems.CashbackItem
import ru.evtatia.sdk.wallet_loyalty.model.MonthCategory
import ru.evtatia.sdk.wallet_loyalty.model.MonthCategoryDefaultType
import ru.evtatia.sdk.wallet_loyalty.model.MonthCategoryWithLogo
import ru.evtatia.sdk.wallet_loyalty.model.MonthCategoryWithoutDescription
import ru.evtatia.sdk.wallet_loyalty.model.RegularMonthCategory

fun List<MonthCategory>.mapMonthCategories(): List<CashbackItem> {
    return map { category ->
        var description: String? = null
        var cashbackAmount: String? = null
        var logoUrl: String? = null
        var detailLink: String? = null
        // Only RegularMonthCategory and MonthCategoryWithLogo give a description and a cashback
        // amount, and only the logo subtype gives an image URL.
        when (category) {
            is RegularMonthCategory -> {
                description = category.description
                cashbackAmount = category.cashbackAmount
                detailLink = category.detailLink
            }

            is MonthCategoryWithLogo -> {
                description = category.description
                cashbackAmount = category.cashbackAmount
                logoUrl = category.logoImageUrl
                detailLink = category.detailLink
            }

            is MonthCategoryWithoutDescription -> {
                detailLink = category.detailLink
            }

            // The fallback type carries only id and title.
            is MonthCategoryDefaultType -> Unit
        }

        // id and title come from the common MonthCategory type. For example, a
        // MonthCategoryWithoutDescription yields an item with only id, title and detailUrl set.
        CashbackItem(
            id = category.id,
            title = category.title,
            description = description,
            cashbackAmount = cashbackAmount,
            detailUrl = detailLink,
            imageUrl = logoUrl
        )
    }
}
