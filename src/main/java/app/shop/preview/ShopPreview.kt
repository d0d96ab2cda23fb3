package app.shop.preview

/**
 * One shop of the all-shops list as the preview endpoint gives it: id, title and page url.
 */
data class ShopPreview(
    val id: String,
    val title: String,
    val url: String
)
