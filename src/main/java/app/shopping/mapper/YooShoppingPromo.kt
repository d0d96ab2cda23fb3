package app.shopping.mapper

import ru.quasano.money.shopping.domain.YooShoppingPromoType

/**
 * Shop promo entry of the static content: the promo type with its title and description.
 */
data class YooShoppingPromo(
    val type: YooShoppingPromoType,
    val title: String,
    val description: String
)
