/*
 * Reduces a categories page: given the current PageState and an incoming LoadContentState, it
 * returns an Out holding the next state plus suspend blocks. invoke picks a handler by state type,
 * and each handler switches on the action. input blocks yield LoadContentState values through
 * source, showState or the interactor, while output blocks send ErrorMessageState to showEffect.
 * Any pair a handler does not match falls to Out.skip with the unchanged state and source.
 */
package ru.quasano.money.shopping.categories.impl

import app.zenveVia.ActionSource
import app.catalog.state.ErrorMessageState
import app.catalog.state.LoadContentState
import app.catalog.state.PageState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

class CategoriesBusinessLogic(
    val showState: suspend (PageState) -> LoadContentState,
    val showEffect: suspend (ErrorMessageState) -> Unit,
    val source: suspend () -> LoadContentState,
    val interactor: ActionSource
) : ((PageState, LoadContentState) -> Out<PageState, LoadContentState>) {

    override fun invoke(state: PageState, action: LoadContentState): Out<PageState, LoadContentState> {
        // Having no else branch, this when compiles only while it covers every PageState subtype,
        // so a new subtype needs its own handler here.
        return when (state) {
            is PageState.Content -> handleContent(state, action)
            is PageState.Error -> handleError(state, action)
            is PageState.Progress -> handleLoading(state, action)
            is PageState.ProgressWithContent -> handleProgressWithContent(state, action)
        }
    }

    private fun handleContent(
        state: PageState.Content,
        action: LoadContentState
    ): Out<PageState, LoadContentState> = when (action) {
        is LoadContentState.Loading -> Out(state) {
            // Loading leaves Content untouched and queues both source and the interactor's retry
            // action.
            input(source)
            input { interactor.loadRetryAction() }
        }
        is LoadContentState.LoadContentSuccess -> Out(state.copy(categories = action.categories)) {
            input { showState(this.state) }
        }
        is LoadContentState.LoadContentError -> Out(state) {
            input(source)
            // A load error while content is shown keeps the current categories and reports the
            // failure only as an effect, not as an Error state.
            output { showEffect(ErrorMessageState.FailMessage(action.failure)) }
        }
        is LoadContentState.Idle -> Out(PageState.ProgressWithContent(state.categories)) {
            // Idle moves to ProgressWithContent carrying the existing categories, so they stay
            // available while the initial load runs.
            input { showState(this.state) }
            input { interactor.loadInitialAction() }
        }
        else -> Out.skip(state, source)
    }

    private fun handleError(
        state: PageState.Error,
        action: LoadContentState
    ): Out<PageState, LoadContentState> = when (action) {
        is LoadContentState.Loading -> Out(PageState.Progress) {
            // Error reacts only to Loading, moving to Progress, which holds no categories.
            input { showState(this.state) }
            input { interactor.loadRetryAction() }
        }
        else -> Out.skip(state, source)
    }

    private fun handleLoading(
        state: PageState.Progress,
        action: LoadContentState
    ): Out<PageState, LoadContentState> = when (action) {
        is LoadContentState.LoadContentSuccess -> Out(PageState.Content(action.categories)) {
            input { showState(this.state) }
        }
        is LoadContentState.LoadContentError -> Out(PageState.Error(action.failure)) {
            input { showState(this.state) }
        }
        else -> Out.skip(state, source)
    }

    private fun handleProgressWithContent(
        state: PageState.ProgressWithContent,
        action: LoadContentState
    ): Out<PageState, LoadContentState> = when (action) {
        is LoadContentState.Empty -> Out(PageState.Content(state.categories)) {
            // Empty and Retry both return to Content with the same categories and differ only in
            // the effect sent, Hidden or Dismissed.
            input { showState(this.state) }
            output { showEffect(ErrorMessageState.Hidden) }
        }
        is LoadContentState.Retry -> Out(PageState.Content(state.categories)) {
            input { showState(this.state) }
            output { showEffect(ErrorMessageState.Dismissed) }
        }
        else -> Out.skip(state, source)
    }
}
