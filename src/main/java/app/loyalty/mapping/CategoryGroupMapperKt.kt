/*
 * Converts SDK month category groups into domain groups: the group's type goes through a
 * one-to-one enum switch, and each item is converted by toCategoryDomain in list order.
 */
package app.loyalty.mapping

import ru.quasano.money.cashback.domain.CategoryGroupDomain
import ru.quasano.money.cashback.domain.CategoryGroupTypeDomain
import ru.quasano.money.cashback.domain.toCategoryDomain
import ru.evtatia.sdk.wallet_loyalty.model.MonthCategoryGroup
import ru.evtatia.sdk.wallet_loyalty.model.MonthCategoryGroupType

/**
 * Arguments are positional, so they must follow the CategoryGroupDomain constructor order; an
 * empty items list gives an empty domain list.
 */
fun MonthCategoryGroup.toCategoryGroupDomain(): CategoryGroupDomain {
    return CategoryGroupDomain(
        title,
        type.toCategoryGroupTypeDomain(),
        items.map { it.toCategoryDomain() },
        choiceCount
    )
}

/**
 * The when has no else branch, so a new MonthCategoryGroupType constant stops this from compiling
 * until it is mapped; UNKNOWN_ENUM becomes UNKNOWN.
 */
fun MonthCategoryGroupType.toCategoryGroupTypeDomain(): CategoryGroupTypeDomain {
    return when (this) {
        MonthCategoryGroupType.COMMON -> CategoryGroupTypeDomain.COMMON
        MonthCategoryGroupType.PERSONAL -> CategoryGroupTypeDomain.PERSONAL
        MonthCategoryGroupType.SELECTABLE -> CategoryGroupTypeDomain.SELECTABLE
        MonthCategoryGroupType.PAYABLE -> CategoryGroupTypeDomain.PAYABLE
        MonthCategoryGroupType.PARTNERS -> CategoryGroupTypeDomain.PARTNERS
        MonthCategoryGroupType.CHOOSABLE -> CategoryGroupTypeDomain.CHOOSABLE
        MonthCategoryGroupType.UNKNOWN_ENUM ->  CategoryGroupTypeDomain.UNKNOWN
    }
}
