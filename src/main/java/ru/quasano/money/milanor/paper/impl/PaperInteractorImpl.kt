/*
 * Sends a paper's user actions as events through the repository and works out article wish-list
 * changes over an in-memory list of paper items. Each of the three event methods forwards exactly
 * one event for the given content id. loadArticle changes the flags locally without any remote
 * call. loadArticleContent finds the article, picks add or delete by its current flag, calls the
 * article manager, and returns the updated list only when that call succeeds. The input list is
 * never modified: map and copy build a new list each time.
 */
package ru.quasano.money.milanor.paper.impl

import app.articles.ArticleAction
import milanor.api.ContentRepository
import app.feature.article.ArticleFeature
import app.paper.PaperContentApi
import api.result.Outcome
import ru.quasano.money.milanor.paper.domain.Flag
import ru.quasano.money.milanor.paper.domain.PaperContentItem
import milanor.StoriesEvent

internal class PaperInteractorImpl(
    private val repository: ContentRepository,
    private val articleManager: ArticleFeature
) : PaperContentApi {

    override suspend fun markContentOpened(contentId: String) {
        repository.sendUserAction(contentId, StoriesEvent.Finish)
    }

    override suspend fun reportSpendTime(contentId: String, spendTimeSecond: Int) {
        repository.sendUserAction(contentId, StoriesEvent.View(spendTimeSecond))
    }

    override suspend fun markArticleRead(contentId: String, articleId: String) {
        repository.sendUserAction(contentId, StoriesEvent.PushArticle(articleId))
    }

    override suspend fun loadArticle(
        articleId: String,
        paper: List<PaperContentItem>,
        flagWishList: Boolean
    ): ArticleAction {
        // True adds the WISHLISTED flag and false removes it, with no call to articleManager, so
        // the result is always UpdateArticleSuccess.
        return if (flagWishList) {
            ArticleAction.UpdateArticleSuccess(markArticleWishlisted(articleId, paper))
        } else {
            ArticleAction.UpdateArticleSuccess(unmarkArticleWishlisted(articleId, paper))
        }
    }

    // Toggles the wish-list state of the article with the given id
    override suspend fun loadArticleContent(
        articleId: String, paper: List<PaperContentItem>
    ): ArticleAction {
        // An empty list, or one with no Article matching the id, returns Initialize before any
        // remote call is made.
        val article = paper.filterIsInstance<PaperContentItem.Article>().firstOrNull {
            it.id == articleId
        } ?: return ArticleAction.Initialize
        // Example: an article whose flags already hold WISHLISTED takes the delete path, and one
        // without the flag takes the add path.
        return if (Flag.WISHLISTED in article.flags) {
            deleteArticleFromWishList(articleId, paper)
        } else {
            addArticleToWishList(articleId, paper)
        }
    }

    /**
     * On Failure the error is wrapped as-is and no updated list is produced, so the caller keeps
     * the old flags.
     */
    private suspend fun addArticleToWishList(
        articleId: String, paper: List<PaperContentItem>
    ): ArticleAction = when (val result = articleManager.fetchArticleForScreen(articleId, "PaperScreen")) {
        is Outcome.Failure -> ArticleAction.FailureAction(result.error)
        is Outcome.Success -> ArticleAction.AddArticleToWishListSuccess(
            markArticleWishlisted(articleId, paper)
        )
    }

    /**
     * Only Article items whose id matches gain the flag, and every such match is changed. Other
     * articles keep their flags, and non-article items pass through untouched.
     */
    private fun markArticleWishlisted(articleId: String, paper: List<PaperContentItem>): List<PaperContentItem> {
        return paper.map {
            if (it is PaperContentItem.Article) {
                it.copy(
                    flags = if (it.id != articleId) {
                        it.flags
                    } else {
                        // The membership check keeps the flag from being added twice. Example:
                        // flags {} becomes {WISHLISTED}, and {WISHLISTED} stays as it is.
                        if (Flag.WISHLISTED in it.flags) it.flags else it.flags + Flag.WISHLISTED
                    }
                )
            } else {
                it
            }
        }
    }

    /**
     * Mirrors the add path but calls fetchArticle instead of fetchArticleForScreen. The updated
     * list is built only on Success.
     */
    private suspend fun deleteArticleFromWishList(
        articleId: String, paper: List<PaperContentItem>
    ): ArticleAction = when (val result = articleManager.fetchArticle(articleId, "PaperScreen")) {
        is Outcome.Failure -> ArticleAction.FailureAction(result.error)
        is Outcome.Success -> ArticleAction.DeleteArticleFromWishListSuccess(
            unmarkArticleWishlisted(articleId, paper)
        )
    }

    private fun unmarkArticleWishlisted(articleId: String, paper: List<PaperContentItem>): List<PaperContentItem> {
        return paper.map {
            if (it is PaperContentItem.Article) {
                it.copy(
                    flags = if (it.id != articleId) {
                        it.flags
                    } else {
                        // Removing is likewise idempotent: an article without the flag keeps its
                        // flags unchanged.
                        if (Flag.WISHLISTED in it.flags) it.flags - Flag.WISHLISTED else it.flags
                    }
                )
            } else {
                it
            }
        }
    }
}
