/*
 * Default response fields, only CATEGORIES, for getCategories when callers pass none.
 */
package shops.repository

import ru.quasano.money.shopping.domain.ShopCatalogResponseFields

object DefaultCatalogFields {
    val defaultFields = listOf(ShopCatalogResponseFields.CATEGORIES)
}
