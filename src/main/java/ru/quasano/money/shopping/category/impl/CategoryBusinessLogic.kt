/*
 * Drives a category catalog screen as a state machine: each call takes the current CatalogState
 * and an incoming WishListEvent and returns an Out holding the next state plus blocks that yield
 * the next event or run an effect. invoke picks a handler by state variant, and that handler picks
 * a branch by event type; events a variant does not handle go to Out.skip with the state and
 * source. Branches that change visible data usually add a block calling showState on the new
 * state, while branches that start work pair source with a helper call. Helpers receive this
 * instance, so the four constructor values are shared by every transition.
 */
package ru.quasano.money.shopping.category.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import app.shopping.category.ShopCatalogLoader
import shop.state.CatalogState
import shop.state.ShopInfoAction
import shop.state.WishListEvent
import shop.state.emitBack
import shop.state.loadArticle
import shop.state.loadCatalogWithFilters
import shop.state.loadCatalogWithSorting
import shop.state.openShopInfo
import shop.state.reportFailure
import shop.state.updateArticle

/**
 * The class is itself the transition function, so it can be passed wherever a (CatalogState,
 * WishListEvent) -> Out function is expected. showState and source are suspend functions that each
 * return a WishListEvent; showEffect and interactor are not used directly here, but helpers built
 * with this instance can reach them.
 */
internal class CategoryBusinessLogic(
    val showState: suspend (CatalogState) -> WishListEvent,
    val showEffect: suspend (ShopInfoAction) -> Unit,
    val source: suspend () -> WishListEvent,
    val interactor: ShopCatalogLoader,
) : (CatalogState, WishListEvent) -> Out<CatalogState, WishListEvent> {

    /**
     * The when has no else, so it must cover every CatalogState variant; adding a variant fails to
     * compile until it gets a handler here.
     */
    override fun invoke(state: CatalogState, action: WishListEvent): Out<CatalogState, WishListEvent> {
        return when (state) {
            is CatalogState.Loading -> handleLoading(state, action)
            is CatalogState.Content -> handleContent(state, action)
            is CatalogState.Error -> handleError(state, action)
        }
    }

    /**
     * While loading, only the two outcomes of a content load are handled; every other event,
     * sorting and filter changes included, keeps the Loading state and falls back to source.
     */
    private fun handleLoading(state: CatalogState.Loading, action: WishListEvent): Out<CatalogState, WishListEvent> {
        return when (action) {
            is WishListEvent.LoadContentSuccess -> {
                // Loading already holds categoryId, sorting and filters, so only items, categories
                // and the paging key after come from the event.
                Out(
                    CatalogState.Content(
                        categoryId = state.categoryId,
                        items = action.items,
                        categories = action.categories,
                        sorting = state.sorting,
                        filters = state.filters,
                        after = action.after
                    )
                ) {
                    // this.state is read from the Out's receiver rather than the handler
                    // parameter, so the freshly built Content is what gets shown.
                    input { showState(this.state) }
                }
            }
            is WishListEvent.LoadContentError -> {
                // A failed first load keeps categories, sorting and filters, so a retry from Error
                // can start again with the same settings.
                Out(
                    CatalogState.Error(
                        categoryId = state.categoryId,
                        failure = action.failure,
                        categories = state.categories,
                        sorting = state.sorting,
                        filters = state.filters
                    )
                ) {
                    input { showState(this.state) }
                }
            }
            else -> Out.skip(state, source)
        }
    }

    /**
     * Content is the only variant that reacts to paging, wish list changes, shop info and
     * dismissal; events not listed keep the state and go to Out.skip.
     */
    private fun handleContent(state: CatalogState.Content, action: WishListEvent): Out<CatalogState, WishListEvent> {
        return when (action) {
            is WishListEvent.OpenAdvertInfo -> {
                Out(state) {
                    input(source)
                    // The state is left unchanged; besides source, a second input block runs
                    // loadArticle on this event.
                    input { loadArticle(action) }
                }
            }
            is WishListEvent.LoadShopInfoSuccess -> {
                Out(state) {
                    input(source)
                    // Shop info success changes no state and becomes an output that runs
                    // openShopInfo on the event.
                    output { openShopInfo(action) }
                }
            }
            is WishListEvent.LoadContentSuccess -> {
                // A full reload replaces categories, items and after, but keeps the sorting and
                // filters already stored in the state.
                Out(
                    state.copy(
                        categories = action.categories,
                        items = action.items,
                        after = action.after
                    )
                ) {
                    input { showState(this.state) }
                }
            }
            is WishListEvent.LoadArticlesSuccess -> {
                // Unlike LoadContentSuccess, this keeps the current categories and swaps only
                // items and after.
                Out(
                    state.copy(
                        items = action.items,
                        after = action.after
                    )
                ) {
                    input { showState(this.state) }
                }
            }
            is WishListEvent.LoadingArticles -> {
                Out(state) {
                    input(source)
                    // LoadCatalogItems is built with this instance and the current state and
                    // invoked at once; its result is a next event alongside source.
                    input { LoadCatalogItems(this@CategoryBusinessLogic, state)() }
                }
            }
            is WishListEvent.LoadNextPageArticlesRequest -> {
                Out(state) {
                    input(source)
                    input {
                        // The current state, including its after value, is passed with this
                        // instance to loadContentCatalog; the state itself does not change until a
                        // page result arrives.
                        loadContentCatalog(this@CategoryBusinessLogic, state)
                    }
                }
            }
            is WishListEvent.LoadNextPageArticlesSuccess -> {
                // Items are replaced, not appended, so earlier pages stay on screen only if the
                // event's list includes them.
                Out(
                    state.copy(
                        items = action.items,
                        after = action.after
                    )
                ) {
                    input { showState(this.state) }
                }
            }
            is WishListEvent.LoadNextPageArticlesError -> {
                Out(state) {
                    input(source)
                    // A failed page load keeps the items already shown and only reports the
                    // failure as an output.
                    output { reportFailure(action) }
                }
            }
            is WishListEvent.Refreshing -> {
                Out(state) {
                    input(source)
                    // Refreshing changes no state; it only emits emitBack as an output.
                    output { emitBack() }
                }
            }
            is WishListEvent.ChangeSorting -> {
                Out(
                    state.copy(
                        sorting = action.sorting
                    )
                ) {
                    input(source)
                    input {
                        // Inside the block the name state resolves to the handler parameter, since
                        // a parameter wins over a receiver member, so this call sees the old
                        // sorting while the new one reaches it only through action.
                        loadCatalogWithSorting(state, action)
                    }
                }
            }
            is WishListEvent.ChangeFilters -> {
                Out(
                    state.copy(
                        filters = action.filters
                    )
                ) {
                    input(source)
                    input {
                        // Same pattern as sorting: the new filters are stored at once, while
                        // loadCatalogWithFilters gets the pre-change state and the action.
                        loadCatalogWithFilters(state, action)
                    }
                }
            }
            is WishListEvent.UpdateArticleInWishList -> {
                Out(state) {
                    input(source)
                    input {
                        // Marking is delegated to markArticleInWishlistFromContent with the event
                        // and current state; this branch does not touch the items.
                        markArticleInWishlistFromContent(this@CategoryBusinessLogic, action, state)
                    }
                }
            }
            is WishListEvent.AddArticleToWishListLocally -> {
                Out(
                    state.copy(
                        items = action.articles
                    )
                ) {
                    input { showState(this.state) }
                    // The event's list is stored and shown, and AddToWishList runs in a separate
                    // input block; if the add fails, AddArticleToWishListError replaces the items
                    // with its own list.
                    input { AddToWishList(this@CategoryBusinessLogic, action)() }
                }
            }
            is WishListEvent.DeleteArticleFromWishListLocally -> {
                Out(
                    state.copy(
                        items = action.articles
                    )
                ) {
                    input { showState(this.state) }
                    // Mirrors the add case: the list is updated first, and
                    // DeleteArticleFromWishListError can replace it if the delete fails.
                    input { DeleteFromWishList(this@CategoryBusinessLogic, action)() }
                }
            }
            is WishListEvent.DeleteArticleFromWishListError -> {
                Out(
                    state.copy(
                        items = action.articles
                    )
                ) {
                    // The list from the error event is shown first, then the failure of the delete
                    // is reported.
                    input { showState(this.state) }
                    output { ShowDeleteFromWishListFailure(this@CategoryBusinessLogic, action)() }
                }
            }
            is WishListEvent.AddArticleToWishListError -> {
                Out(
                    state.copy(
                        items = action.articles
                    )
                ) {
                    // The list from the error event is shown first, then the failure of the add is
                    // reported.
                    input { showState(this.state) }
                    output { ShowAddToWishListFailure(this@CategoryBusinessLogic, action)() }
                }
            }
            is WishListEvent.UpdateArticle -> {
                Out(state) {
                    input(source)
                    input {
                        // The event's flag decides whether the article is marked or unmarked.
                        updateArticle(action, state)
                    }
                }
            }
            is WishListEvent.UpdateArticleSuccess -> {
                // Only items change; categories, sorting, filters and after stay as they were.
                Out(
                    state.copy(
                        items = action.articles
                    )
                ) {
                    input { showState(this.state) }
                }
            }
            is WishListEvent.LoadContentError -> {
                // Moving from Content to Error drops items and after, keeping only categoryId,
                // categories, sorting and filters, so recovery has to load the items again.
                Out(
                    CatalogState.Error(
                        categoryId = state.categoryId,
                        failure = action.failure,
                        categories = state.categories,
                        sorting = state.sorting,
                        filters = state.filters
                    )
                ) {
                    input { showState(this.state) }
                }
            }
            is WishListEvent.Dismissed -> {
                Out(state) {
                    input(source)
                    // Dismissal leaves the state unchanged and produces an output from ShowDismiss
                    // built with this instance.
                    output { ShowDismiss(this@CategoryBusinessLogic)() }
                }
            }
            else -> Out.skip(state, source)
        }
    }

    /**
     * Error returns to Content on either success event, goes back to Loading on a retry and
     * accepts sorting or filter changes; all other events keep the Error state.
     */
    private fun handleError(state: CatalogState.Error, action: WishListEvent): Out<CatalogState, WishListEvent> {
        return when (action) {
            is WishListEvent.LoadArticlesSuccess -> {
                // The first four arguments are positional, so reordering Content's constructor
                // parameters would misplace them silently wherever their types match.
                Out(
                    CatalogState.Content(
                        state.categoryId,
                        state.categories,
                        state.sorting,
                        state.filters,
                        items = action.items,
                        after = action.after
                    )
                ) {
                    input { showState(this.state) }
                }
            }
            is WishListEvent.LoadContentSuccess -> {
                // Unlike LoadArticlesSuccess, this takes categories from the event instead of
                // keeping the ones stored in the error state.
                Out(
                    CatalogState.Content(
                        state.categoryId,
                        action.categories,
                        state.sorting,
                        state.filters,
                        items = action.items,
                        after = action.after
                    )
                ) {
                    input { showState(this.state) }
                }
            }
            is WishListEvent.LoadingArticles -> {
                Out(
                    CatalogState.Loading(
                        state.categoryId,
                        state.categories,
                        state.sorting,
                        state.filters
                    )
                ) {
                    // The Loading state is shown before the reload block, and the reload receives
                    // the Error state, which still holds the failed load's categories, sorting and
                    // filters.
                    input { showState(this.state) }
                    input { reloadCatalogAfterError(this@CategoryBusinessLogic, state) }
                }
            }
            is WishListEvent.LoadContentError -> {
                // A repeated failure only replaces the stored failure, keeping every other field.
                Out(
                    state.copy(
                        failure = action.failure
                    )
                ) {
                    input { showState(this.state) }
                }
            }
            is WishListEvent.ChangeSorting -> {
                Out(
                    state.copy(sorting = action.sorting)
                ) {
                    input(source)
                    input {
                        // As in Content, the new sorting is stored at once while
                        // reloadCatalogAfterSortChange receives the pre-change Error state and the
                        // action.
                        reloadCatalogAfterSortChange(this@CategoryBusinessLogic, state, action)
                    }
                }
            }
            is WishListEvent.ChangeFilters -> {
                Out(
                    state.copy(filters = action.filters)
                ) {
                    input(source)
                    input {
                        // Filters follow the sorting pattern: stored at once, with the old Error
                        // state and the action passed to reloadCatalogAfterFilterChange.
                        reloadCatalogAfterFilterChange(this@CategoryBusinessLogic, state, action)
                    }
                }
            }
            else -> Out.skip(state, source)
        }
    }
}
