/*
 * Immutable article row data, equal when all ten fields match; imageUrl may be null.
 */
package paper.article

data class ArticleItem(
    val id: String,
    val price: String,
    val title: String,
    val imageUrl: String?,
    val isAvailable: Boolean,
    val isOfferEnabled: Boolean,
    val isDiscountEnabled: Boolean,
    val isInstallmentEnabled: Boolean,
    val isBookmarkEnabled: Boolean,
    val isCommercial: Boolean
)
