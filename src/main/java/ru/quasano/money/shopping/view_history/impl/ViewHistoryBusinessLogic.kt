/*
 * Computes the next ArticlesState for each pair of current ArticlesState and incoming
 * ShopInfoState action, together with a block of follow-up work passed to f_2.c.a. When an action
 * does not apply, it falls back to f_2.c.b with the state unchanged and source. invoke picks a
 * handler by state subtype, and each handler then picks a branch by action. Calls to showState,
 * source and the interactor are wrapped in f blocks, and showEffect calls in i blocks. Paging is
 * carried by the articles list and the after cursor, which pass from Content into LoadingNextPage
 * and back.
 */
package ru.quasano.money.shopping.view_history.impl

import app.shopping.viewhistory.ViewHistoryRepository
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import shop.state2.ArticlesState
import shop.state2.ShopEffect
import shop.state2.ShopInfoState

// Reducer of the view history screen: f queues a command whose result is the next action,
// i runs a side effect, f_2.c.b keeps the state and waits on source.
internal class ViewHistoryBusinessLogic(
    private val showState: suspend (ArticlesState) -> ShopInfoState,
    private val showEffect: suspend (ShopEffect) -> Unit,
    private val source: suspend () -> ShopInfoState,
    private val interactor: ViewHistoryRepository
) : (ArticlesState, ShopInfoState) -> f_2<ArticlesState, ShopInfoState> {
    override fun invoke(
        state: ArticlesState,
        action: ShopInfoState
    ): f_2<ArticlesState, ShopInfoState> {
        // The when has no else branch, so it must cover every ArticlesState subtype, and a new
        // subtype needs a new handler here.
        return when (state) {
            is ArticlesState.Initial -> handleInit(state, action)
            is ArticlesState.LoadingNextPage -> handleLoadingNextPage(state, action)
            is ArticlesState.Content -> handleContent(state, action)
            is ArticlesState.Empty -> handleEmpty(state, action)
            is ArticlesState.Error -> handleError(state, action)
        }
    }

    private fun handleContent(
        state: ArticlesState.Content,
        action: ShopInfoState
    ): f_2<ArticlesState, ShopInfoState> {
        // Only Refresh, OpenAdvertInfo and LoadShopInfoSuccess change anything in Content; every
        // other action returns the state unchanged with source.
        return when (action) {
            is ShopInfoState.Refresh -> {
                // The new LoadingNextPage state and the interactor call both take the same
                // articles and after cursor, so the paging position survives into the loading
                // state.
                f_2.c.a(
                    ArticlesState.LoadingNextPage(
                        state.articles,
                        state.after
                    )
                ) {
                    f {
                        interactor.getShopsArticlesViewHistory(
                            state.articles,
                            state.after
                        )
                    }
                    f(source)
                }
            }

            is ShopInfoState.OpenAdvertInfo -> {
                // Opening an advert leaves the state unchanged. A LoadShopInfoSuccess action from
                // loadArticleState then triggers the OpenShopInfo effect.
                f_2.c.a(
                    state
                ) {
                    f(source)
                    f {
                        interactor.loadArticleState(
                            action.articleId,
                            action.shopId
                        )
                    }
                }
            }

            is ShopInfoState.LoadShopInfoSuccess -> {
                // The list state is kept, and the loaded shop is delivered only through the
                // OpenShopInfo effect.
                f_2.c.a(state) {
                    f(source)
                    i {
                        showEffect(ShopEffect.OpenShopInfo(action.shop))
                    }
                }
            }

            else -> f_2.c.b(state, source)
        }
    }

    private fun handleEmpty(
        state: ArticlesState.Empty,
        action: ShopInfoState
    ): f_2<ArticlesState, ShopInfoState> {
        // Closed is the only action that Empty reacts to; showEffect with Dismissed is placed
        // before f(source) in the block.
        return when (action) {
            is ShopInfoState.Closed -> {
                f_2.c.a(state) {
                    i {
                        showEffect(ShopEffect.Dismissed)
                    }
                    f(source)
                }
            }

            else -> f_2.c.b(state, source)
        }
    }

    private fun handleError(
        state: ArticlesState.Error,
        action: ShopInfoState
    ): f_2<ArticlesState, ShopInfoState> {
        return when (action) {
            is ShopInfoState.Refresh -> {
                // Refresh from Error resets to Initial and calls the no-argument
                // getShopsArticlesViewHistory. Unlike Content, it passes no articles or cursor, so
                // loading restarts from the beginning and the result is handled by handleInit.
                f_2.c.a(ArticlesState.Initial) {
                    f { showState(c()) }
                    f { interactor.getShopsArticlesViewHistory() }
                }
            }

            else -> f_2.c.b(state, source)
        }
    }

    private fun handleInit(
        state: ArticlesState.Initial,
        action: ShopInfoState
    ): f_2<ArticlesState, ShopInfoState> {
        // Refresh keeps the Initial state while the first load runs; the three result actions
        // below move it to Content, Empty or Error.
        return when (action) {
            is ShopInfoState.Refresh -> {
                f_2.c.a(
                    state
                ) {
                    f { interactor.getShopsArticlesViewHistory() }
                    f(source)
                }
            }

            is ShopInfoState.SuccessLoaded -> {
                f_2.c.a(
                    ArticlesState.Content(
                        action.articles,
                        action.after
                    )
                ) {
                    f {
                        showState(
                            c()
                        )
                    }
                }
            }

            is ShopInfoState.Initial -> {
                // A ShopInfoState.Initial action during the first load means there is nothing to
                // show, so the screen becomes Empty.
                f_2.c.a(ArticlesState.Empty) {
                    f { showState(c()) }
                }
            }

            is ShopInfoState.FailLoaded -> {
                // A first-load failure becomes the Error state, from which only Refresh leads back
                // to Initial.
                f_2.c.a(
                    ArticlesState.Error(
                        action.failure
                    )
                ) {
                    f { showState(c()) }
                }
            }

            else -> f_2.c.b(state, source)
        }
    }

    private fun handleLoadingNextPage(
        state: ArticlesState.LoadingNextPage,
        action: ShopInfoState
    ): f_2<ArticlesState, ShopInfoState> {
        return when (action) {
            is ShopInfoState.SuccessLoaded -> {
                // The new Content takes action.articles and action.after as given; state.articles
                // is not merged with them here.
                f_2.c.a(
                    ArticlesState.Content(
                        action.articles,
                        action.after
                    )
                ) {
                    f {
                        showState(
                            c()
                        )
                    }
                }
            }

            is ShopInfoState.Initial -> {
                // During paging, ShopInfoState.Initial keeps what is loaded and clears the cursor.
                // For example, LoadingNextPage(20 articles, cursor A) becomes Content(the same 20
                // articles, null).
                f_2.c.a(ArticlesState.Content(state.articles, null)) {
                    f { showState(c()) }
                }
            }

            is ShopInfoState.FailLoaded -> {
                // A page failure restores the previous Content with the same articles and cursor,
                // so a later Refresh retries from that cursor. The failure is reported through the
                // ShowFailure effect instead of moving to Error.
                f_2.c.a(ArticlesState.Content(state.articles, state.after)) {
                    i {
                        showEffect(
                            ShopEffect.ShowFailure(action.failure)
                        )
                    }
                    f { showState(c()) }
                }
            }

            is ShopInfoState.OpenAdvertInfo -> {
                // This repeats Content's handling, so an advert can be opened while a page is
                // loading without leaving LoadingNextPage.
                f_2.c.a(
                    state
                ) {
                    f(source)
                    f {
                        interactor.loadArticleState(
                            action.articleId,
                            action.shopId
                        )
                    }
                }
            }

            is ShopInfoState.LoadShopInfoSuccess -> {
                // As in Content, the shop is opened through an effect, and the state stays
                // LoadingNextPage.
                f_2.c.a(state) {
                    f(source)
                    i {
                        showEffect(ShopEffect.OpenShopInfo(action.shop))
                    }
                }
            }

            else -> f_2.c.b(state, source)
        }
    }
}
