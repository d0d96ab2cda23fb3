/*
 * One-off article screen signals: dismissed, closed, or a Failure to show.
 */
package app.shopping.article

import api.error.Failure

sealed class ArticleEffect {
    object DismissedEffect : ArticleEffect()
    object ClosedEffect : ArticleEffect()
    data class ShowFailure(val failure: Failure) : ArticleEffect()
}
