/*
 * Maps shopping preview data into list items for display. prependLabel puts a localized prefix and
 * a space before the text. toArticleItem formats the price with its currency code through a new
 * CurrencyFormatter and turns availability and flags into the booleans of ListItem.ArticleItem.
 * The two wishlist arguments pass through unchanged, defaulting to null and false, and
 * isBookmarkVisible keeps its default.
 */
package content.state

import android.content.Context
import app.datetime.format.CurrencyFormatter
import app.resources.ids.StringRes2
import app.shopping.mapper.ArticlePreview
import java.math.BigDecimal
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.shopping.domain.ArticleAvailability
import ru.quasano.money.shopping.domain.ArticleFlag

/**
 * Добавляет к строке префикс.
 */
fun CharSequence.prependLabel(context: Context): CharSequence =
    context.getString(StringRes2.labelPrefix) + " " + this

/**
 * True only for AVAILABLE; every other availability value shows the item as unavailable.
 */
private fun ArticleAvailability.isAvailable() = this == ArticleAvailability.AVAILABLE

/**
 * Преобразование товара в элемент списка.
 *
 * @return вью модель товара.
 */
fun ArticlePreview.toArticleItem(
    wishlistItemId: String? = null,
    isAvailableChangeWishlist: Boolean = false
) = ListItem.ArticleItem(
    id = id,
    price = CurrencyFormatter()
        .formatWithCurrencyCode(BigDecimal(price.value), YmCurrency(price.currency))
        .toString(),
    title = title,
    imageUrl = imageUrl,
    isAvailable = availability.isAvailable(),
    isCommercial = isCommercial,
    isBookmarkEnabled = flags.contains(ArticleFlag.WISHLISTED),
    isDiscountEnabled = flags.contains(ArticleFlag.DISCOUNT),
    isInstallmentEnabled = flags.contains(ArticleFlag.INSTALLMENT),
    isOfferEnabled = flags.contains(ArticleFlag.OFFER),
    wishlistItemId = wishlistItemId,
    isAvailableChangeWishlist = isAvailableChangeWishlist
)
