package app.injection.shops

import app.shop.preview.ShopPreview
import shops.allshops.adapter.AllShopsItem

/**
 * Copies id and title one to one, keeping list order.
 */
internal fun List<ShopPreview>.toContentItems(): List<AllShopsItem.ShopContent> {
    return map { preview ->
        AllShopsItem.ShopContent(
            id = preview.id,
            title = preview.title
        )
    }
}
