package app.injection.shops

import app.shop.preview.ShopPreview
import shops.allshops.adapter.ShopsListItem

/**
 * Copies id, name and logo one to one, keeping list order.
 */
internal fun List<ShopPreview>.toContentItems(): List<ShopsListItem.Shop> {
    return map { preview ->
        ShopsListItem.Shop(
            id = preview.id,
            name = preview.name,
            logo = preview.logo
        )
    }
}
