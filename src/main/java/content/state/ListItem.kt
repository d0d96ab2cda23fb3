package content.state

/**
 * Элементы списка.
 */
sealed class ListItem {

    /**
     * Товар.
     *
     * @param id - идентификатор товара.
     * @param price - стоимость товара в виде отформатированной строки.
     * @param title - текст заголовка товара.
     * @param imageUrl - ссылка на изображение товара.
     * @param isAvailable - признак доступности товара.
     * @param isCommercial - признак коммерческого контента.
     * @param isBookmarkEnabled - признак активности иконки "закладка".
     * @param isBookmarkVisible - признак видимости иконки "закладка".
     */
    data class ArticleItem(
        val id: String,
        val price: String,
        val title: String,
        val imageUrl: String?,
        val isAvailable: Boolean,
        val isOfferEnabled: Boolean,
        val isDiscountEnabled: Boolean,
        val isInstallmentEnabled: Boolean,
        val isCommercial: Boolean,
        val isBookmarkEnabled: Boolean,
        val isBookmarkVisible: Boolean = true,
        val wishlistItemId: String? = null,
        val isAvailableChangeWishlist: Boolean,
    ) : ListItem()

    /**
     * Товар.
     *
     * @param title - текст заголовка товара.
     * @param url - ссылка на товар.
     * @param isCommercial - признак коммерческого контента.
     * @param isBookmarkVisible - признак видимости иконки "закладка".
     */
    data class ArticleLinkItem(
        val title: String,
        val url: String,
        val shopId: String,
        val isCommercial: Boolean,
        val isBookmarkEnabled: Boolean,
        val isBookmarkVisible: Boolean = true,
        val wishlistItemId: String? = null,
        val isAvailableChangeWishlist: Boolean = true
    ) : ListItem()

    /**
     * Заглушка для отображения загрузки списка товаров.
     *
     * @param isBookmarkVisible - признак видимости иконки "закладка".
     */
    data class LoadingItem(val isBookmarkVisible: Boolean = true) : ListItem()

    /**
     * Просмотренная дата.
     *
     * @param date - дата просмотра.
     */
    data class ViewDateItem(val date: String) : ListItem()

    /**
     * Промежуток между секциями списка.
     */
    object Spacer : ListItem()
}
