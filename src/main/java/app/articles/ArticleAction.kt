/*
 * Sealed hierarchy of action values: plain objects for actions without data, and data classes
 * carrying an article id, a failure, a seconds count or a paper list, so a when over ArticleAction
 * can be exhaustive.
 */
package app.articles

import api.error.Failure
import ru.quasano.money.milanor.paper.domain.PaperContentItem

sealed class ArticleAction {

    object Initialize: ArticleAction() {
        /**
         * Prints only the simple name, e.g. Initialize, instead of the default name with a hash
         * code.
         */
        override fun toString(): String = javaClass.simpleName
    }

    /**
     * Time is given in whole seconds.
     */
    data class MarkViewed(val spendTimeSecond: Int) : ArticleAction()

    data class ArticlePushed(val articleId: String): ArticleAction()

    object ScreenClosed : ArticleAction() {
        override fun toString(): String = javaClass.simpleName
    }

    data class ButtonPushed(val articleId: String) : ArticleAction()

    data class FailureAction(val failure: Failure) : ArticleAction()

    data class UpdateArticleSuccess(val paper: List<PaperContentItem>) : ArticleAction()

    data class UpdateArticle(
        val articleId: String,
        val flagWishList: Boolean
    ) : ArticleAction()

    data class UpdateArticleInWishList(val articleId: String) : ArticleAction()

    data class DeleteArticleFromWishListSuccess(val paper: List<PaperContentItem>) : ArticleAction()

    data class AddArticleToWishListSuccess(val paper: List<PaperContentItem>) : ArticleAction()
}
