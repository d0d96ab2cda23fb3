/*
 * Turns view history into a newest-first list with a date header above each day's entries. Entries
 * are sorted oldest first, and each native or web entry becomes a list item. A header is appended
 * after the last entry of a day, and the whole list is then reversed.
 */
package app.shopping.viewhistory

import app.shopping.mapper.ArticleViewHistory
import app.shopping.mapper.ArticleViewHistory.ArticleViewHistoryNative
import app.shopping.mapper.ArticleViewHistory.ArticleViewHistoryWeb
import content.state.ListItem
import content.state.toArticleItem
import java.util.Locale
import kotlin.comparisons.compareValues
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit

fun List<ArticleViewHistory>.groupByDay(): List<ListItem> {
    val viewedStats = mutableListOf<ListItem>()
    // compareValues on the pair in order gives an ascending sort, oldest view first.
    val sortedArticles = this.sortedWith { frequency, previousFrequency ->
        compareValues(frequency.viewedAt, previousFrequency.viewedAt)
    }

    sortedArticles.forEachIndexed { index, article ->
        when (article) {
            is ArticleViewHistoryNative -> {
                viewedStats.add(
                    article.preview.toArticleItem()
                        .copy(isBookmarkVisible = false)
                )
            }

            is ArticleViewHistoryWeb -> {
                // A null page title becomes an empty string so the item can still be shown.
                viewedStats.add(
                    ListItem.ArticleLinkItem(
                        title = article.pageTitle ?: "",
                        url = article.url,
                        shopId = article.shopId,
                        isCommercial = true,
                        isBookmarkEnabled = false,
                        isBookmarkVisible = false
                    )
                )
            }

            // An entry of an unknown kind carries nothing to show; only its date counts below.
            is ArticleViewHistory.ArticleViewHistoryDefault -> Unit
        }

        // A date header follows the last article of each day; the list is reversed at the end
        if (index == sortedArticles.size - 1) {
            // The header text is the day of month and the full month name in the device locale,
            // with no year. The same day in two years therefore gets two headers with identical
            // text.
            viewedStats.add(
                ListItem.ViewDateItem(
                    "${article.viewedAt.dayOfMonth} ${
                        article.viewedAt.month
                            .getDisplayName(TextStyle.FULL, Locale.getDefault())
                    }"

                )
            )
        } else if (article.viewedAt.truncatedTo(ChronoUnit.DAYS) != sortedArticles[index + 1]
                .viewedAt.truncatedTo(ChronoUnit.DAYS)
        ) {
            article.viewedAt.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
            viewedStats.add(
                ListItem.ViewDateItem(
                    "${article.viewedAt.dayOfMonth} ${
                        article.viewedAt.month
                            .getDisplayName(TextStyle.FULL, Locale.getDefault())
                    }"
                )
            )
        }
    }

    // Example: views at 10:00 and 12:00 on one day and 09:00 the next give item, item, header,
    // item, header. Reversed, this becomes header, next-day item, header, 12:00 item, 10:00 item.
    // A day holding only default entries still gets a header with nothing under it.
    return viewedStats.reversed()
}
