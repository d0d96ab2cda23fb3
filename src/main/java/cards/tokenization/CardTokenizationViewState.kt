/*
 * Describes the card tokenization screen as loading, content with recommendations, or empty. Every
 * state carries finish-order card info and an optional tokenization info, which is reachable
 * through the shared abstract property.
 */
package cards.tokenization

import app.cards.issue.CardTokenizationInfo
import app.cards.issue.FinishOrderCardInfo
import app.cards.issue.RecommendationsInfo

sealed class CardTokenizationViewState {
    abstract val tokenizationInfo: CardTokenizationInfo?

    data class Loading(
        val cardInfo: FinishOrderCardInfo,
        override val tokenizationInfo: CardTokenizationInfo?
    ) : CardTokenizationViewState()

    /**
     * needRefreshing defaults to false here and in Empty, while Loading has no such flag.
     */
    data class Content(
        val cardInfo: FinishOrderCardInfo,
        override val tokenizationInfo: CardTokenizationInfo?,
        val recommendationsInfo: RecommendationsInfo,
        val needRefreshing: Boolean = false
    ) : CardTokenizationViewState()

    data class Empty(
        val cardInfo: FinishOrderCardInfo,
        override val tokenizationInfo: CardTokenizationInfo?,
        val needRefreshing: Boolean = false
    ) : CardTokenizationViewState()
}
