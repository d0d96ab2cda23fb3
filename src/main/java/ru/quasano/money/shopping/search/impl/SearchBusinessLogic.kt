package ru.quasano.money.shopping.search.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import shopping.search.SearchQueryActions
import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import catalog.action.ShopCatalogAction2

/**
 * Бизнес логика состояний поиска в каталоге товаров.
 *
 * @param interactor Конкретный интерактор, решающий выполняемый запрос.
 * @param showEffect Функция, выполняющая запланированные эффекты в слое выше.
 * @param showState Отображение текущего состояния.
 */
class SearchBusinessLogic(
    val showState: suspend (ShopArticleSearchState) -> ShopCatalogAction,
    val showEffect: suspend (ShopCatalogAction2) -> Unit,
    val source: suspend () -> ShopCatalogAction,
    val interactor: SearchQueryActions
) : (ShopArticleSearchState, ShopCatalogAction) -> Out<ShopArticleSearchState, ShopCatalogAction> {

    /**
     * Every action is routed by the current state first, so an action is handled only by the
     * states whose branch names it; any other action leaves the state as it is.
     */
    override fun invoke(
        state: ShopArticleSearchState,
        action: ShopCatalogAction
    ): Out<ShopArticleSearchState, ShopCatalogAction> {
        // The `when` has no `else` branch, so a new `ShopArticleSearchState` subclass will not
        // compile until it has a handler here.
        return when (state) {
            is ShopArticleSearchState.Initial -> handleEmptyQuery(state, action)
            is ShopArticleSearchState.Loading -> handleLoading(state, action)
            is ShopArticleSearchState.Content -> handleContent(state, action)
            is ShopArticleSearchState.Error -> handleError(state, action)
            is ShopArticleSearchState.NotFound -> handleNotFound(state, action)
        }
    }

    private fun handleEmptyQuery(
        state: ShopArticleSearchState.Initial,
        action: ShopCatalogAction
    ): Out<ShopArticleSearchState, ShopCatalogAction> {
        return when (action) {
            is ShopCatalogAction.Search -> {
                Out(
                    ShopArticleSearchState.Loading(
                        query = action.query
                    )
                ) {
                    // The new Loading state is shown before the search starts, so the view
                    // reflects the query while the request is in flight.
                    input { showState(this.state) }
                    input { interactor.search(action.query) }
                }
            }
            is ShopCatalogAction.HandleQuery -> {
                Out(state) {
                    // The state stays Initial. Only the interactor reacts to the typed query, with
                    // no previous query to compare against.
                    input { interactor.handleQuery(action.query) }
                }
            }
            is ShopCatalogAction.ErrorLoaded -> {
                Out(state) {
                    // The snackbar is a one-off effect. `input(source)` keeps the state Initial
                    // and waits for the next action, because no new state is shown.
                    output { showEffect(ShopCatalogAction2.ShowSnackBarForErrorLoadedInitial) }
                    input(source)
                }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleLoading(
        state: ShopArticleSearchState.Loading,
        action: ShopCatalogAction
    ): Out<ShopArticleSearchState, ShopCatalogAction> {
        return when (action) {
            is ShopCatalogAction.FailedLoaded -> {
                Out(
                    ShopArticleSearchState.Error(
                        query = state.query,
                        failure = action.failure
                    )
                ) {
                    // A failure keeps the query from the Loading state, not from the action, so
                    // the Error state shows what was being searched.
                    input { showState(this.state) }
                }
            }
            is ShopCatalogAction.SuccessLoaded -> {
                Out(
                    ShopArticleSearchState.Content(
                        query = action.query,
                        fields = action.fields,
                        articles = action.articles,
                        shopArticlesSearchParams = action.shopArticlesSearchParams
                    )
                ) {
                    input { showState(this.state) }
                }
            }
            is ShopCatalogAction.EmptyLoaded -> {
                // An empty result becomes NotFound, which keeps only the query and no fields or
                // articles.
                val stateNotFound = ShopArticleSearchState.NotFound(
                    query = action.query
                )
                Out(stateNotFound) {
                    input { showState(this.state) }
                }
            }
            is ShopCatalogAction.Search -> Out(state) {
                // A repeated search while loading keeps the current Loading state and its query,
                // and still starts a new search for the action's query.
                input { showState(this.state) }
                input { interactor.search(action.query) }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleNotFound(
        state: ShopArticleSearchState.NotFound,
        action: ShopCatalogAction
    ): Out<ShopArticleSearchState, ShopCatalogAction> {
        return when (action) {
            is ShopCatalogAction.Search -> {
                Out(
                    ShopArticleSearchState.Loading(
                        query = action.query
                    )
                ) {
                    input { showState(this.state) }
                    input { interactor.search(action.query) }
                }
            }
            is ShopCatalogAction.HandleQuery -> {
                Out(state) {
                    // The previous query is passed along with the new one, so the interactor can
                    // compare them.
                    input { interactor.handleQuery(action.query, state.query) }
                    input { showState(this.state) }
                }
            }
            is ShopCatalogAction.ErrorLoaded -> {
                // An error here drops the not-found result and returns to Initial, without a
                // snackbar.
                Out(ShopArticleSearchState.Initial) {
                    input { showState(this.state) }
                }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleContent(
        state: ShopArticleSearchState.Content,
        action: ShopCatalogAction
    ): Out<ShopArticleSearchState, ShopCatalogAction> {
        // Content handles the most actions. Branches that change only articles or params keep the
        // query and fields from the current state.
        return when (action) {
            is ShopCatalogAction.Search -> Out(
                ShopArticleSearchState.Loading(
                    query = state.query
                )
            ) {
                input { showState(this.state) }
                input { interactor.search(action.query) }
            }
            is ShopCatalogAction.SuccessLoaded -> Out(
                state.copy(
                    articles = action.articles,
                    shopArticlesSearchParams = action.shopArticlesSearchParams.copy(
                        sortingChanged = action.shopArticlesSearchParams.sortingChanged,
                        after = action.shopArticlesSearchParams.after,
                        categories = action.shopArticlesSearchParams.categories,
                        articlesTotalCount = action.shopArticlesSearchParams.articlesTotalCount
                    )
                )
            ) {
                // Only articles and search params are replaced. The query and fields stay from the
                // previous Content.
                input { showState(this.state) }
            }
            is ShopCatalogAction.EmptyLoaded -> Out(
                state.copy(
                    query = action.query,
                    articles = action.articles,
                    shopArticlesSearchParams = state.shopArticlesSearchParams.copy(
                        articlesTotalCount = action.articlesTotalCount
                    )
                )
            ) {
                input { showState(this.state) }
            }
            is ShopCatalogAction.FailedLoaded -> Out(state) {
                // A failed load keeps the loaded content on screen and only shows a snackbar with
                // the failure.
                input(source)
                output { showEffect(ShopCatalogAction2.ShowSnackBarForFailureLoaded(action.failure)) }
            }
            is ShopCatalogAction.ErrorLoaded -> Out(ShopArticleSearchState.Initial) {
                // An error drops all content and returns to Initial, then shows the
                // content-specific snackbar.
                input { showState(this.state) }
                output { showEffect(ShopCatalogAction2.ShowSnackBarForErrorLoadedContent) }
            }
            is ShopCatalogAction.HandleQuery -> {
                Out(state) {
                    input { interactor.handleQuery(action.query, state.query) }
                    input { showState(this.state) }
                }
            }
            is ShopCatalogAction.LoadingArticles -> {
                // The next page is requested with the current query and params. The result arrives
                // later as a separate action.
                Out(state) {
                    input(source)
                    input { interactor.loadArticles(state.query, state.shopArticlesSearchParams) }
                }
            }
            is ShopCatalogAction.LoadNextPageArticlesSuccess -> {
                // The action's articles replace the list as a whole. Only the paging cursor and
                // the sorting flag change in the params.
                Out(
                    state.copy(
                        articles = action.articles,
                        shopArticlesSearchParams = state.shopArticlesSearchParams.copy(
                            sortingChanged = action.sortingChanged,
                            after = action.after
                        )
                    )
                ) {
                    input { showState(this.state) }
                }
            }
            is ShopCatalogAction.UpdateArticleInWishList -> {
                // The current article list is handed to the interactor, which decides the outcome.
                // The state stays unchanged until that result arrives.
                Out(state) {
                    input { interactor.updateArticleInWishList(action.instanceId, state.articles) }
                    input(source)
                }
            }
            is ShopCatalogAction.UpdateWishListStatus -> {
                // The new wish-list state is shown at once, before the status request is sent, so
                // the view updates before the request completes.
                Out(state.copy(articles = action.articles)) {
                    input { showState(this.state) }
                    input { interactor.updateWishListStatus(action.isInWishList, action.instanceId) }
                }
            }
            is ShopCatalogAction.AddToWishListLocally -> {
                // The list is updated locally and a confirmation effect names the article.
                Out(state.copy(articles = action.articles)) {
                    input { showState(this.state) }
                    output { showEffect(ShopCatalogAction2.ShowAddedToWishList(action.instanceId)) }
                }
            }
            is ShopCatalogAction.AddToWishListError -> {
                // The current articles are passed so the interactor can work out how to handle the
                // failed add.
                Out(state) {
                    input(source)
                    input { interactor.handleAddToWishListFailure(action.instanceId, state.articles) }
                }
            }
            is ShopCatalogAction.UpdateWishListStatusSuccess -> {
                Out(state.copy(articles = action.articles)) {
                    input { showState(this.state) }
                }
            }
            is ShopCatalogAction.ChangeSorting -> {
                // The new sort is stored in the state first. The reload then uses `action.sortBy`,
                // because the `state` captured here is the pre-copy instance.
                Out(
                    state.copy(
                        shopArticlesSearchParams = state.shopArticlesSearchParams.copy(
                            sortBy = action.sortBy,
                            sortingChanged = action.sortingChanged
                        )
                    )
                ) {
                    input(source)
                    input { interactor.changeSorting(state.query, action.sortBy) }
                }
            }
            is ShopCatalogAction.RefreshSearch -> {
                // The refresh itself is left to the layer above through an effect carrying the
                // current query.
                Out(state) {
                    input(source)
                    output { showEffect(ShopCatalogAction2.RefreshSearch(state.query)) }
                }
            }
            is ShopCatalogAction.SearchFiltersReceived -> {
                // Filters are saved into the params and also passed to the interactor directly,
                // because the captured `state` still holds the old params.
                Out(
                    state.copy(
                        shopArticlesSearchParams = state.shopArticlesSearchParams.copy(
                            categories = action.categories,
                            flags = action.flags,
                            sortingChanged = action.sortingChanged
                        )
                    )
                ) {
                    input(source)
                    input { interactor.applyFilters(state.query, action.categories, action.flags) }
                }
            }
            is ShopCatalogAction.AddToWishListSuccess -> {
                Out(state) {
                    input(source)
                    output { showEffect(ShopCatalogAction2.ShowAddToWishListSuccess) }
                }
            }
            is ShopCatalogAction.DeleteArticleFromWishListLocally -> {
                // The article is removed locally before the delete request, so the view changes
                // before the request completes.
                Out(state.copy(articles = action.articles)) {
                    input { showState(this.state) }
                    input { interactor.deleteArticleFromWishList(action.instanceId) }
                }
            }
            is ShopCatalogAction.DeleteArticleFromWishListError -> {
                // The action's articles replace the list, and a snackbar names the article that
                // failed to delete.
                Out(state.copy(articles = action.articles)) {
                    input { showState(this.state) }
                    output { showEffect(ShopCatalogAction2.ShowSnackBarDelete(action.instanceId)) }
                }
            }
            is ShopCatalogAction.DeleteArticleFromWishListSuccess -> {
                Out(state) {
                    input(source)
                    output { showEffect(ShopCatalogAction2.ShowDeleteFromWishListSuccess) }
                }
            }
            is ShopCatalogAction.OpenAdvertInfo -> {
                // Shop info is loaded here, and the result comes back as `LoadShopInfoSuccess`.
                Out(state) {
                    input(source)
                    input { interactor.loadShopInfo(action.instanceId) }
                }
            }
            is ShopCatalogAction.LoadShopInfoSuccess -> {
                // The shop info is shown in a bottom dialog through an effect. The state does not
                // change.
                Out(state) {
                    input(source)
                    output { showEffect(ShopCatalogAction2.ShowShopInfoBottomDialog(action.shopInfo)) }
                }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleError(
        state: ShopArticleSearchState.Error,
        action: ShopCatalogAction
    ): Out<ShopArticleSearchState, ShopCatalogAction> {
        return when (action) {
            is ShopCatalogAction.HandleQuery -> {
                // The state stays Error while the interactor compares the new query with the
                // failed one.
                Out(state) {
                    input { interactor.handleQuery(action.query, state.query) }
                    input { showState(this.state) }
                }
            }
            is ShopCatalogAction.Search -> {
                // Retrying from the error state reloads the query that failed
                Out(
                    ShopArticleSearchState.Loading(
                        query = state.query
                    )
                ) {
                    input { showState(this.state) }
                    input { interactor.search(action.query) }
                }
            }
            is ShopCatalogAction.ErrorLoaded -> {
                // An error here leaves the error screen and resets to Initial, with no snackbar.
                Out(ShopArticleSearchState.Initial) {
                    input { showState(this.state) }
                }
            }
            else -> Out.skip(state, source)
        }
    }

}
