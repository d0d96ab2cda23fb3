/*
 * Picks the next screen state by matching first on the current state and then on the incoming
 * CategoryState. It pairs that state with follow-up blocks built from the four constructor
 * dependencies. Loading moves to Content on SuccessLoaded or to Error on FailedLoaded, and Error
 * moves to Content on SuccessLoaded. No Content branch leaves Content. Both source and showState
 * return CategoryState, the type this function takes as its action.
 */
package ru.quasano.money.shopping.search.searchfilter.impl

import app.search.state.CategoryState
import app.search.state.SearchEffect
import app.search.state.SearchFilterState
import app.shopping.search.ShopSearchGateway
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Reducer of the search filter screen: maps the current state and an incoming action
 * to the next state together with the work to run after the transition.
 */
class SearchFilterBusinessLogic(
    private val showState: suspend (SearchFilterState) -> CategoryState,
    private val showEffect: suspend (SearchEffect) -> Unit,
    private val source: suspend () -> CategoryState,
    private val interactor: ShopSearchGateway
) : (SearchFilterState, CategoryState) -> f_2<SearchFilterState, CategoryState> {

    override fun invoke(
        state: SearchFilterState,
        action: CategoryState
    ): f_2<SearchFilterState, CategoryState> {
        // As an expression this when has no else, so a new SearchFilterState subtype will not
        // compile until it gets a handler here.
        return when (state) {
            is SearchFilterState.Loading -> handleLoading(state, action)
            is SearchFilterState.Content -> handleContent(state, action)
            is SearchFilterState.Error -> handleError(state, action)
        }
    }

    /**
     * Every branch keeps the Content state and changes only categories, articlesTotalCount or
     * pickedFilters through copy.
     */
    private fun handleContent(
        state: SearchFilterState.Content,
        action: CategoryState
    ): f_2<SearchFilterState, CategoryState> =
        when (action) {
            is CategoryState.SuccessLoaded -> f_2.a(
                state.copy(
                    categories = action.categories,
                    articlesTotalCount = action.articlesTotalCount
                )
            ) {
                f { showState(c()) }
            }
            is CategoryState.PickCategory -> f_2.a(state) {
                // The state is returned unchanged here; only CategoryPicked writes a new
                // categories list into Content.
                f { interactor.buildPickedItemState(state.categories, action.itemId) }
                f(source)
            }
            is CategoryState.CategoryPicked -> f_2.a(state.copy(categories = action.categories)
            ) { f { showState(c()) } }
            is CategoryState.Empty -> f_2.a(state) {
                // The interactor gets the current categories together with the pickedFilters
                // stored by an earlier PickFilters.
                f { interactor.buildFilterState(state.categories, state.pickedFilters) }
                f(source)
            }
            is CategoryState.PickedSearchFiltersReceived -> f_2.a(state) {
                // The ids and names come from the action itself, not from state.pickedFilters.
                i { showEffect(SearchEffect.BackToSearch(action.pickedCategoriesIds, action.pickedFiltersNames)) }
                f(source)
            }
            is CategoryState.PickFilters -> f_2.a(
                state.copy(pickedFilters = action.list)
            ) { f(source) }
            // any other action keeps the state and waits for the next one from source
            else -> f_2.b(state, source)
        }

    private fun handleError(
        state: SearchFilterState.Error,
        action: CategoryState
    ): f_2<SearchFilterState, CategoryState> =
        when (action) {
            is CategoryState.GetCategoryList -> f_2.a(state.copy(pickedFilters = action.pickedFilters)) {
                // Unlike the Loading branch, this retry stays in Error, stores the action's
                // pickedFilters so a later SuccessLoaded carries them into Content, and passes
                // source rather than showState after the search.
                f { interactor.searchArticles(action.query, action.fields, action.selectedCategoriesIds) }
                f(source)
            }
            is CategoryState.FailedLoaded -> f_2.a(state) {
                i { showEffect(SearchEffect.FailMessage(action.failure)) }
                f(source)
            }
            is CategoryState.SuccessLoaded -> f_2.a(
                SearchFilterState.Content(
                    categories = action.categories,
                    articlesTotalCount = action.articlesTotalCount,
                    pickedFilters = state.pickedFilters
                )
            ) { f { showState(c()) } }
            else -> f_2.b(state, source)
        }

    private fun handleLoading(
        state: SearchFilterState.Loading,
        action: CategoryState
    ): f_2<SearchFilterState, CategoryState> =
        when (action) {
            is CategoryState.GetCategoryList -> f_2.a(state.copy(pickedFilters = action.pickedFilters)) {
                // The query, fields and selected category ids go straight from the action to the
                // interactor while the state stays Loading.
                f { interactor.searchArticles(action.query, action.fields, action.selectedCategoriesIds) }
                f { showState(c()) }
            }
            is CategoryState.SuccessLoaded -> f_2.a(
                SearchFilterState.Content(
                    categories = action.categories,
                    articlesTotalCount = action.articlesTotalCount,
                    pickedFilters = state.pickedFilters
                )
            ) { f { showState(c()) } }
            is CategoryState.FailedLoaded -> f_2.a(SearchFilterState.Error(action.failure)) {
                // Here FailedLoaded switches to the Error state and shows it, whereas in Error the
                // same action only emits a FailMessage effect.
                f { showState(c()) }
            }
            else -> f_2.b(state, source)
        }
}
