package ru.quasano.money.shopping.search.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import shopping.search.SearchQueryActions
import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import catalog.action.ShopCatalogEffect

/**
 * Бизнес логика состояний поиска в каталоге товаров.
 *
 * @param interactor Конкретный интерактор, решающий выполняемый запрос.
 * @param showEffect Функция, выполняющая запланированные эффекты в слое выше.
 * @param showState Отображение текущего состояния.
 */
class SearchBusinessLogic(
    val showState: suspend (ShopArticleSearchState) -> ShopCatalogAction,
    val showEffect: suspend (ShopCatalogEffect) -> Unit,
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
            // The Loading state is shown while the search for the action's query runs.
            is ShopCatalogAction.Search -> Out<ShopArticleSearchState.Loading, ShopCatalogAction>(
                ShopArticleSearchState.Loading(query = action.query)
            ) {
                emptyQueryReducer(this@SearchBusinessLogic, action, this)
            }
            // The state stays Initial. Only the interactor reacts to the typed query, with no
            // previous query to compare against.
            is ShopCatalogAction.HandleQuery -> Out(state) {
                input { emptyQueryHandleQuery(this@SearchBusinessLogic, action) }
            }
            // An empty query resets the search field through a one-off effect; the state stays
            // Initial and waits for the next action.
            is ShopCatalogAction.ErrorLoaded -> Out(state) {
                output { emptyQueryRefreshEffect(this@SearchBusinessLogic) }
                input(source)
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleLoading(
        state: ShopArticleSearchState.Loading,
        action: ShopCatalogAction
    ): Out<ShopArticleSearchState, ShopCatalogAction> {
        return when (action) {
            // A failure keeps the query from the Loading state, so the Error state shows what was
            // being searched.
            is ShopCatalogAction.FailedLoaded -> Out<ShopArticleSearchState.Error, ShopCatalogAction>(
                ShopArticleSearchState.Error(
                    query = state.query,
                    failure = action.failure
                )
            ) {
                input { handleLoadingError(this@SearchBusinessLogic, this) }
            }
            is ShopCatalogAction.SuccessLoaded -> Out<ShopArticleSearchState.Content, ShopCatalogAction>(
                ShopArticleSearchState.Content(
                    query = action.query,
                    fields = action.fields,
                    articles = action.articles,
                    shopArticlesSearchParams = action.shopArticlesSearchParams
                )
            ) {
                input { handleLoadingContent(this@SearchBusinessLogic, this) }
            }
            // An empty result becomes NotFound, which keeps only the query.
            is ShopCatalogAction.EmptyLoaded -> Out<ShopArticleSearchState.NotFound, ShopCatalogAction>(
                ShopArticleSearchState.NotFound(query = action.query)
            ) {
                input { handleLoadingNotFound(this@SearchBusinessLogic, this) }
            }
            // A repeated search while loading starts a new search for the action's query.
            is ShopCatalogAction.Search -> Out<ShopArticleSearchState.Loading, ShopCatalogAction>(
                ShopArticleSearchState.Loading(query = action.query)
            ) {
                HandleLoadingEffects(action, this@SearchBusinessLogic)(this)
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleNotFound(
        state: ShopArticleSearchState.NotFound,
        action: ShopCatalogAction
    ): Out<ShopArticleSearchState, ShopCatalogAction> {
        return when (action) {
            is ShopCatalogAction.Search -> Out<ShopArticleSearchState.Loading, ShopCatalogAction>(
                ShopArticleSearchState.Loading(query = action.query)
            ) {
                HandleNotFoundEffects(action, this@SearchBusinessLogic)(this)
            }
            // The previous query is passed along with the new one, so the interactor can compare
            // them.
            is ShopCatalogAction.HandleQuery -> Out<ShopArticleSearchState.NotFound, ShopCatalogAction>(state) {
                input { handleNotFoundSearch(this@SearchBusinessLogic, action, state) }
                input { handleNotFoundState(this@SearchBusinessLogic, this) }
            }
            // An empty query drops the not-found result and returns to Initial.
            is ShopCatalogAction.ErrorLoaded -> Out<ShopArticleSearchState.Initial, ShopCatalogAction>(
                ShopArticleSearchState.Initial
            ) {
                input { handleNotFoundInitial(this@SearchBusinessLogic, this) }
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
            is ShopCatalogAction.Search -> Out<ShopArticleSearchState.Loading, ShopCatalogAction>(
                ShopArticleSearchState.Loading(query = action.query)
            ) {
                handleContentEffects(action, this@SearchBusinessLogic)
            }
            // Only articles and search params are replaced. The query and fields stay from the
            // previous Content.
            is ShopCatalogAction.SuccessLoaded -> Out<ShopArticleSearchState.Content, ShopCatalogAction>(
                state.copy(
                    articles = action.articles,
                    shopArticlesSearchParams = action.shopArticlesSearchParams
                )
            ) {
                input { showLoadedContent(this) }
            }
            is ShopCatalogAction.EmptyLoaded -> Out<ShopArticleSearchState.Content, ShopCatalogAction>(
                state.copy(
                    query = action.query,
                    articles = action.articles,
                    shopArticlesSearchParams = state.shopArticlesSearchParams.copy(
                        articlesTotalCount = action.articlesTotalCount
                    )
                )
            ) {
                input { showStateFromScope(this) }
            }
            // A failed load keeps the loaded content on screen and only shows the failure.
            is ShopCatalogAction.FailedLoaded -> Out(state) {
                input(source)
                output { handleFailedLoad(action) }
            }
            // An empty query drops all content, returns to Initial and resets the search field.
            is ShopCatalogAction.ErrorLoaded -> Out<ShopArticleSearchState.Initial, ShopCatalogAction>(
                ShopArticleSearchState.Initial
            ) {
                input { showInitialState(this) }
                output { showRefreshEffect() }
            }
            is ShopCatalogAction.HandleQuery -> Out<ShopArticleSearchState.Content, ShopCatalogAction>(state) {
                input { contentHandleQuery(action, state) }
                input { showStateAfterQuery(this) }
            }
            // The next page is requested with the current query, params and articles. The result
            // arrives later as a separate action.
            is ShopCatalogAction.LoadingArticles -> Out(state) {
                input(source)
                input { searchNextPage(state) }
            }
            // The action's articles replace the list as a whole. Only the paging cursor and the
            // sorting flag change in the params.
            is ShopCatalogAction.LoadNextPageArticlesSuccess -> Out<ShopArticleSearchState.Content, ShopCatalogAction>(
                state.copy(
                    articles = action.articles,
                    shopArticlesSearchParams = state.shopArticlesSearchParams.copy(
                        sortingChanged = action.sortingChanged,
                        after = action.after
                    )
                )
            ) {
                input { showNextPageContent(this) }
            }
            // The current article list is handed to the interactor, which decides the outcome.
            is ShopCatalogAction.UpdateArticleInWishList -> Out(state) {
                input { refreshWishListArticle(action, state) }
                input(source)
            }
            is ShopCatalogAction.UpdateWishListStatus -> Out(state) {
                input(source)
                input { updateWishlistEffect(this@SearchBusinessLogic, action, state) }
            }
            is ShopCatalogAction.UpdateWishListStatusSuccess -> Out<ShopArticleSearchState.Content, ShopCatalogAction>(
                state.copy(articles = action.articles)
            ) {
                input { showStateAfterWishlistUpdate(this@SearchBusinessLogic) }
            }
            // The list is updated locally before the wishlist request is sent.
            is ShopCatalogAction.AddArticleToWishListLocally -> Out<ShopArticleSearchState.Content, ShopCatalogAction>(
                state.copy(articles = action.articles)
            ) {
                input { showStateFromScopeSecond(this) }
                input { removeArticlesEffect(this@SearchBusinessLogic, action) }
            }
            // The action's articles replace the local change, and the failure is shown.
            is ShopCatalogAction.AddArticleToWishListError -> Out<ShopArticleSearchState.Content, ShopCatalogAction>(
                state.copy(articles = action.articles)
            ) {
                input { showStateAfterAddError(this@SearchBusinessLogic) }
                output { showAddToWishListFailure(this@SearchBusinessLogic, action) }
            }
            is ShopCatalogAction.AddToWishListSuccess -> Out(state) {
                input(source)
                output { clearSearchEffect() }
            }
            // The article is removed locally before the delete request.
            is ShopCatalogAction.DeleteArticleFromWishListLocally -> Out<ShopArticleSearchState.Content, ShopCatalogAction>(
                state.copy(articles = action.articles)
            ) {
                input { showStateFromScopeThird(this) }
                input { addArticlesFromAction(action) }
            }
            is ShopCatalogAction.DeleteArticleFromWishListError -> Out<ShopArticleSearchState.Content, ShopCatalogAction>(
                state.copy(articles = action.articles)
            ) {
                input { showStateAfterRemove(this@SearchBusinessLogic) }
                output { failMessageEffect(action) }
            }
            is ShopCatalogAction.DeleteArticleFromWishListSuccess -> Out(state) {
                input(source)
                output { dismissEffect() }
            }
            // The new sort is stored in the state first. The reload takes the sort from the
            // action, because the `state` captured here is the pre-copy instance.
            is ShopCatalogAction.ChangeSorting -> Out<ShopArticleSearchState.Content, ShopCatalogAction>(
                state.copy(
                    shopArticlesSearchParams = state.shopArticlesSearchParams.copy(
                        sortBy = action.sortBy,
                        sortingChanged = action.sortingChanged
                    )
                )
            ) {
                input(source)
                input { searchSortedPage(state, this@SearchBusinessLogic, action) }
            }
            // The filters screen is opened by the layer above with the current selection.
            is ShopCatalogAction.RefreshSearch -> Out(state) {
                input(source)
                output { showSearchFiltersEffect(state) }
            }
            // Filters are saved into the params and the search is repeated with them.
            is ShopCatalogAction.SearchFiltersReceived -> Out<ShopArticleSearchState.Content, ShopCatalogAction>(
                state.copy(
                    shopArticlesSearchParams = state.shopArticlesSearchParams.copy(
                        categories = action.pickedCategoriesIds,
                        flags = action.pickedFilters,
                        sortingChanged = action.sortingChanged
                    )
                )
            ) {
                input(source)
                input { searchArticlesPageAction(state, action) }
            }
            // Shop info is loaded here, and the result comes back as `LoadShopInfoSuccess`.
            is ShopCatalogAction.OpenAdvertInfo -> Out(state) {
                input(source)
                input { loadArticleForShopAction(action) }
            }
            // The shop info is shown through an effect. The state does not change.
            is ShopCatalogAction.LoadShopInfoSuccess -> Out(state) {
                input(source)
                output { openShopInfoEffect(action) }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleError(
        state: ShopArticleSearchState.Error,
        action: ShopCatalogAction
    ): Out<ShopArticleSearchState, ShopCatalogAction> {
        return when (action) {
            // The state stays Error while the interactor compares the new query with the failed
            // one.
            is ShopCatalogAction.HandleQuery -> Out<ShopArticleSearchState.Error, ShopCatalogAction>(state) {
                input { errorHandleQuery(this@SearchBusinessLogic, action, state) }
                input { errorShowErrorState(this@SearchBusinessLogic, this) }
            }
            is ShopCatalogAction.Search -> Out<ShopArticleSearchState.Loading, ShopCatalogAction>(
                ShopArticleSearchState.Loading(query = action.query)
            ) {
                input { errorShowLoadingState(this@SearchBusinessLogic, this) }
                input { errorSearchArticles(this@SearchBusinessLogic, action) }
            }
            // An empty query leaves the error screen and resets to Initial.
            is ShopCatalogAction.ErrorLoaded -> Out<ShopArticleSearchState.Initial, ShopCatalogAction>(
                ShopArticleSearchState.Initial
            ) {
                input { errorShowInitialState(this@SearchBusinessLogic, this) }
            }
            else -> Out.skip(state, source)
        }
    }
}
