/*
 * Represents one viewed-item record as a sealed hierarchy. Every case carries viewedAt, so callers
 * can sort or group any mix of entries by time without matching the subtype.
 */
package app.shopping.mapper

import org.threeten.bp.LocalDateTime

sealed class ArticleViewHistory {
    abstract val viewedAt: LocalDateTime

    /**
     * Carries only the timestamp, with no article or page data.
     */
    data class ArticleViewHistoryDefault(
        override val viewedAt: LocalDateTime
    ) : ArticleViewHistory()

    data class ArticleViewHistoryNative(
        override val viewedAt: LocalDateTime,
        val preview: ArticlePreview
    ) : ArticleViewHistory()

    data class ArticleViewHistoryWeb(
        override val viewedAt: LocalDateTime,
        val url: String,
        val shopId: String,
        val pageTitle: String?
    ) : ArticleViewHistory()
}
