/*
 * Translates a lifestyle catalog item type into a SelectedViewId. Seven types get a dedicated id
 * and every other type gets UNKNOWN.
 */
package app.lifestyle

import ru.quasano.money.catalog.lifestyle.domain.LifestyleItemType
import ru.quasano.money.remoteconfig.model.SelectedViewId

internal fun LifestyleItemType.toSelectedViewId(): SelectedViewId {
    // Because of the else branch, an unlisted type yields UNKNOWN rather than failing.
    return when(this) {
        LifestyleItemType.GAME_MEMORIA -> SelectedViewId.CATALOG_LIFESTYLE_MEMORIA
        LifestyleItemType.GAME_MONEYLANDIA -> SelectedViewId.CATALOG_LIFESTYLE_MONEYLANDIA
        LifestyleItemType.GAME_YOOVILLAGE -> SelectedViewId.CATALOG_LIFESTYLE_YOOVILLAGE
        LifestyleItemType.CATEGORY_CASHBACK -> SelectedViewId.CATALOG_LIFESTYLE_CASHBACK
        // The cinema category maps to the ZENLARO view id.
        LifestyleItemType.CATEGORY_CINEMA -> SelectedViewId.CATALOG_LIFESTYLE_ZENLARO
        LifestyleItemType.CATEGORY_CASHBACH_FOR_CHECK -> SelectedViewId.CATALOG_LIFESTYLE_CASHBECK_BY_CHECK
        LifestyleItemType.CATEGORY_OSAGO_CALCULATOR -> SelectedViewId.CATALOG_LIFESTYLE_OSAGO_CALCULATOR
        else -> SelectedViewId.UNKNOWN
    }
}
