/*
 * A state machine for a cashback category list. reduce picks a handler by the current
 * CashbackContentState, and that handler maps a CashbackListEvent to a Triple of next state,
 * optional command and optional message. Commands are typed to yield CashbackListEvent and are
 * built with toCategoriesAction or toCategoriesWithFlagAction as their transform. In every
 * handler, an event the branch list does not name returns the same state with nothing else.
 */
package ru.quasano.money.cashback.categoryList.impl

import cashback.CashbackCategoriesContent
import cashback.state.CashbackContentState
import cashback.state.CashbackContentState.Content
import cashback.state.CashbackContentState.Error
import cashback.state.CashbackContentState.Loading
import cashback.state.CashbackContentState.ProcessContent
import cashback.state.CashbackContentState.RefreshContent
import cashback.state.CashbackListEvent
import cashback.state.CashbackMessage
import cashback.categories.toCategoriesAction
import cashback.categories.toCategoriesWithFlagAction
import cashback.command.ChangeCashbackCategoryCommand
import cashback.command.GetCashbackCategoriesCommand
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2

// i_2.a keeps only the state, i_2.b pairs it with an effect, i_2.c pairs it with a command.
class CategoryListBusinessLogic {

    /**
     * Refresh and ChangeCashbackCategory keep state.data inside RefreshContent or ProcessContent,
     * so the list stays available while the command runs. A refresh goes through
     * toCategoriesWithFlagAction, while a category change goes through toCategoriesAction.
     */
    private fun handleContent(
        state: Content,
        action: CashbackListEvent
    ): Triple<CashbackContentState, Command<*, CashbackListEvent>?, CashbackMessage?> {
        return when (action) {
            is CashbackListEvent.Refresh -> i_2.c(
                RefreshContent(state.data),
                GetCashbackCategoriesCommand(::toCategoriesWithFlagAction)
            )
            is CashbackListEvent.CashbackSelect -> i_2.b(state, CashbackMessage.OpenCashbackDetails(action.data))
            is CashbackListEvent.ChangeCashbackCategory -> i_2.c(
                ProcessContent(state.data),
                ChangeCashbackCategoryCommand(action.categoryId, ::toCategoriesAction)
            )
            else -> i_2.a(state)
        }
    }

    /**
     * Only LoadData leaves Error: it retries from Loading with the same fetch command used on
     * refresh.
     */
    private fun handleError(
        state: Error,
        action: CashbackListEvent
    ): Triple<CashbackContentState, Command<*, CashbackListEvent>?, CashbackMessage?> {
        return when (action) {
            is CashbackListEvent.LoadData -> i_2.c(
                Loading, GetCashbackCategoriesCommand(::toCategoriesWithFlagAction)
            )
            else -> i_2.a(state)
        }
    }

    /**
     * Loading has no earlier data, so a failure goes to Error rather than back to Content.
     * Selection events are ignored here.
     */
    private fun handleLoading(
        state: Loading,
        action: CashbackListEvent
    ): Triple<CashbackContentState, Command<*, CashbackListEvent>?, CashbackMessage?> {
        return when (action) {
            is CashbackListEvent.FailedLoaded -> i_2.a(Error(action.data))
            is CashbackListEvent.SuccessLoaded -> i_2.a(Content(action.data))
            else -> i_2.a(state)
        }
    }

    /**
     * Example: Content(d) gets ChangeCashbackCategory(id), moves to ProcessContent(d), then
     * ChangeCashbackCategorySuccess(list) builds Content(CashbackCategoriesContent(list,
     * d.needCashbackToEnable)). The flag is carried over from the old data because the change
     * result supplies only the list. On failure, d is restored and a FailedMessage is emitted.
     */
    private fun handleChanging(
        state: ProcessContent,
        action: CashbackListEvent
    ): Triple<CashbackContentState, Command<*, CashbackListEvent>?, CashbackMessage?> {
        return when (action) {
            is CashbackListEvent.ChangeCashbackCategorySuccess -> i_2.b(
                Content(
                    CashbackCategoriesContent(
                        action.data,
                        state.data.needCashbackToEnable
                    )
                ),
                CashbackMessage.NoMessage
            )
            is CashbackListEvent.FailedLoaded -> i_2.b(
                Content(state.data),
                CashbackMessage.FailedMessage(action.data)
            )
            is CashbackListEvent.CashbackSelect -> i_2.b(state, CashbackMessage.OpenCashbackDetails(action.data))
            else -> i_2.a(state)
        }
    }

    /**
     * Unlike Loading, a failed refresh falls back to Content with the old data and a FailedMessage
     * instead of Error. Success replaces the data entirely.
     */
    private fun handleRefreshing(
        state: RefreshContent,
        action: CashbackListEvent
    ): Triple<CashbackContentState, Command<*, CashbackListEvent>?, CashbackMessage?> {
        return when (action) {
            is CashbackListEvent.SuccessLoaded -> i_2.a(Content(action.data))
            is CashbackListEvent.FailedLoaded -> i_2.b(
                Content(state.data),
                CashbackMessage.FailedMessage(action.data)
            )
            is CashbackListEvent.CashbackSelect -> i_2.b(state, CashbackMessage.OpenCashbackDetails(action.data))
            else -> i_2.a(state)
        }
    }


    /**
     * The when has no else branch, so it must cover every CashbackContentState subtype. A new
     * subtype will not compile until it gets a handler here.
     */
    fun reduce(
        state: CashbackContentState,
        action: CashbackListEvent
    ): Triple<CashbackContentState, Command<*, CashbackListEvent>?, CashbackMessage?> = when (state) {
        is Loading -> handleLoading(state, action)
        is Content -> handleContent(state, action)
        is RefreshContent -> handleRefreshing(state, action)
        is Error -> handleError(state, action)
        is ProcessContent -> handleChanging(state, action)
    }
}
