/*
 * Maps wallet loyalty SDK month categories into app domain categories, one target class per SDK
 * subtype. The when below has no else branch, so a new MonthCategory subtype must get a branch
 * here. Nullable options stay null rather than becoming an empty list.
 */
package ru.quasano.money.cashback.domain

import app.loyalty.mapping.toCategoryOptionDomain
import ru.evtatia.sdk.wallet_loyalty.model.MonthCategory
import ru.evtatia.sdk.wallet_loyalty.model.MonthCategoryDefaultType
import ru.evtatia.sdk.wallet_loyalty.model.MonthCategoryWithLogo
import ru.evtatia.sdk.wallet_loyalty.model.MonthCategoryWithoutDescription
import ru.evtatia.sdk.wallet_loyalty.model.RegularMonthCategory

fun MonthCategory.toCategoryDomain(): CategoryDomain {
    return when (this) {
        is RegularMonthCategory -> CategoryDomain.RegularMonthCategory(
            id = id,
            title = title,
            expirationDate = expirationDate,
            cashbackAmount = cashbackAmount,
            description = description,
            detailLink = detailLink,
            detailLinkTitle = detailLinkTitle,
            initDate = initDate,
            options = options?.map { it.toCategoryOptionDomain() }
        )
        is MonthCategoryWithLogo -> CategoryDomain.MonthCategoryWithLogo(
            id = id,
            title = title,
            expirationDate = expirationDate,
            cashbackAmount = cashbackAmount,
            description = description,
            detailLink = detailLink,
            detailLinkTitle = detailLinkTitle,
            initDate = initDate,
            options = options?.map { it.toCategoryOptionDomain() },
            logoImageUrl = logoImageUrl
        )
        is MonthCategoryWithoutDescription -> CategoryDomain.MonthCategoryWithoutDescription(
            id = id,
            title = title,
            expirationDate = expirationDate,
            initDate = initDate,
            detailLink = detailLink,
            backgroundImage = backgroundImage,
            backgroundColor = backgroundColor
        )
        is MonthCategoryDefaultType -> CategoryDomain.UnknownCategory(
            id = id,
            title = title
        )
    }
}
