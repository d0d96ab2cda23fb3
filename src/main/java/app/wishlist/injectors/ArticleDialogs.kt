/*
 * Builds article dialog content and maps wishlist items to list items. createDialogContent picks
 * one of two string sets, read from the given Context, by article availability. toItem sends
 * native articles through toArticleItem and web articles through toContentItem, so each wishlist
 * entry becomes one ListItem carrying its wishlist id.
 */
package app.wishlist.injectors

import android.content.Context
import app.resources.ids.StringRes2
import app.shopping.mapper.WishlistItem
import content.state.ListItem
import content.state.toArticleItem
import ru.evtatia.sdk.gui.dialog.YmAlertDialog

fun createDialogContent(
    context: Context,
    isArticleAvailable: Boolean
): YmAlertDialog.DialogContent {
    // Only the unavailable variant carries a message; the available one has just a title and two
    // buttons.
    return if (isArticleAvailable) {
        availableDialogContent(context)
    } else {
        unavailableDialogContent(context)
    }
}

private fun availableDialogContent(context : Context) = YmAlertDialog.DialogContent(
    title = context.getString(StringRes2.availableArticleDialogTitle),
    negativeText = context.getString(StringRes2.availableArticleDialogNegative),
    positiveText = context.getString(StringRes2.availableArticleDialogPositive)
)

private fun unavailableDialogContent(context: Context) = YmAlertDialog.DialogContent(
    title = context.getString(StringRes2.unavailableArticleDialogTitle),
    message = context.getString(StringRes2.unavailableArticleDialogMessage),
    positiveText = context.getString(StringRes2.unavailableArticleDialogPositive),
    negativeText = context.getString(StringRes2.unavailableArticleDialogNegative)
)




/**
 * A null pageTitle becomes an empty title, and web entries are always marked commercial with
 * bookmarking enabled.
 */
private fun WishlistItem.WishlistItemArticleWeb.toContentItem(): ListItem =
    ListItem.ArticleLinkItem(
        title = this.pageTitle ?: "",
        url = this.url,
        shopId = this.shopId,
        isCommercial = true,
        isBookmarkEnabled = true,
        wishlistItemId = this.id
    )


    /**
     * With no else branch, this when expression must cover every WishlistItem subtype, so a new
     * subtype fails to compile until it gets a branch here.
     */
    fun WishlistItem.toItem(): ListItem = when (this) {
    is WishlistItem.WishlistItemArticleNative -> this.article.toArticleItem(
        wishlistItemId = this.id,
        isAvailableChangeWishlist = true
    )
    is WishlistItem.WishlistItemArticleWeb -> this.toContentItem()
}
