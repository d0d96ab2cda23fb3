/*
 * Reduces a content screen's state against incoming article actions, returning the next state
 * together with the work to run. The class is itself a function of state and action: invoke
 * dispatches on the state, and handleContent dispatches on the action. Calls to the interactor and
 * to showEffect go into output blocks. Input blocks wait on source, redraw through showState or
 * ask the interactor, and each of these yields the next ArticleAction. Success actions replace the
 * paper by copying the content, and every other case keeps the state as it is.
 */
package ru.quasano.money.milanor.paper.impl

import app.articles.ArticleAction
import app.articles.ContentState
import app.articles.Effect
import app.paper.PaperContentApi
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * showState draws a state and returns the action that drawing yields, while source is awaited for
 * the next action.
 */
class PaperBusinessLogic(
    val showState: suspend (ContentState) -> ArticleAction,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> ArticleAction,
    val interactor: PaperContentApi
) : (ContentState, ArticleAction) -> Out<ContentState, ArticleAction> {

    override fun invoke(
        state: ContentState,
        action: ArticleAction
    ): Out<ContentState, ArticleAction> {
        // This when is returned as a value, so it must be exhaustive; any new ContentState case
        // needs its own branch here.
        return when (state) {
            is ContentState.Content -> handleContent(state, action)
        }
    }

    private fun handleContent(
        content: ContentState.Content,
        action: ArticleAction
    ): Out<ContentState, ArticleAction> {
        return when (action) {
            is ArticleAction.ArticlePushed -> {
                Out(content) {
                    output {
                        // The state stays unchanged; the read mark is reported for this content,
                        // and the next action then comes from source.
                        interactor.markArticleRead(content.contentId, action.articleId)
                    }
                    input(source)
                }
            }
            is ArticleAction.ButtonPushed -> {
                // Two outputs are used here: the first opens a URL built from action.articleId,
                // and the second records that the content was opened.
                Out(content) {
                    output {
                        showEffect(Effect.OpenUrl(action.articleId))
                    }
                    output {
                        interactor.markContentOpened(contentId = content.contentId)
                    }
                    input(source)
                }
            }
            is ArticleAction.MarkViewed -> {
                Out(content) {
                    output {
                        // The seconds are passed on from the action unchanged.
                        interactor.reportSpendTime(
                            contentId = content.contentId,
                            spendTimeSecond = action.spendTimeSecond
                        )
                    }
                    input(source)
                }
            }
            is ArticleAction.AddArticleToWishListSuccess -> {
                // copy keeps contentId and swaps in the paper carried by the action; the state is
                // then redrawn and the placeholder effect is shown.
                Out(content.copy(paper = action.paper)) {
                    input {
                        showState(this.state)
                    }
                    output {
                        showEffect(Effect.ShowPlaceholder)
                    }
                }
            }
            is ArticleAction.FailureAction -> {
                // A failure keeps the current state, redraws it and shows the failure carried by
                // the action.
                Out(content) {
                    input {
                        showState(this.state)
                    }
                    output {
                        showEffect(Effect.ShowFailure(action.failure))
                    }
                }
            }
            is ArticleAction.DeleteArticleFromWishListSuccess -> {
                // This follows the same pattern as the wish-list add: the new paper is copied in,
                // the state is redrawn and the deletion effect is shown.
                Out(content.copy(paper = action.paper)) {
                    input {
                        showState(this.state)
                    }
                    output {
                        showEffect(Effect.ShowArticleDeleted)
                    }
                }
            }
            is ArticleAction.UpdateArticleInWishList -> {
                Out(content) {
                    input {
                        // The current paper goes along so the interactor can derive
                        // the updated list; the action it returns is fed back into this reducer.
                        interactor.loadArticleContent(
                            articleId = action.articleId,
                            paper = content.paper
                        )
                    }
                    input(source)
                }
            }
            is ArticleAction.UpdateArticle -> {
                Out(content) {
                    // Here source is listed before the interactor load, the reverse of the order
                    // used for UpdateArticleInWishList.
                    input(source)
                    input {
                        interactor.loadArticle(
                            articleId = action.articleId,
                            paper = content.paper,
                            flagWishList = action.flagWishList
                        )
                    }
                }
            }
            is ArticleAction.UpdateArticleSuccess -> {
                // Only a redraw is queued and there is no source input, so the next action comes
                // from showState alone.
                Out(content.copy(paper = action.paper)) {
                    input {
                        showState(this.state)
                    }
                }
            }
            // Any other action leaves the state as is and waits for the next one
            else -> Out.skip(content, source)
        }
    }
}
