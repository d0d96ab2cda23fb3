/*
 * Reduces a bank-picking screen's view state against incoming BankListState actions, routing by
 * the current view state (Loading, Error, Content or ContentWithExpandedSearch) to a handler that
 * returns an Out with the next view state and blocks to run. Input blocks each yield a
 * BankListState from showState, source or an interactor call, and output blocks send
 * NavigationEvent effects through showEffect. A handler skips any action it does not list: the
 * view state stays as it is and source is asked for the next action.
 */
package ru.quasano.money.transfers.me2me.banksList.impl

import androidx.compose.runtime.internal.StabilityInferred
import app.transfers.banks.BankListSource
import banklist.state.BankListState
import banklist.state.BankListViewState
import banklist.state.NavigationEvent
import ru.quasano.money.transfers.api.model.ParticipantsRoleType
import ru.quasano.money.transfers.api.model.ParticipantsScenarioType
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Works as a function from a view state and an action to an Out, so it can be passed wherever such
 * a function is expected; it keeps nothing between calls beyond the four values given to its
 * constructor.
 */
@StabilityInferred(parameters = 0)
internal class Me2MeBanksListBusinessLogic(
    val showState: suspend (BankListViewState) -> BankListState,
    val showEffect: suspend (NavigationEvent) -> Unit,
    val source: suspend () -> BankListState,
    val interactor: BankListSource
) : (BankListViewState, BankListState) -> Out<BankListViewState, BankListState> {

    /**
     * The when has no else branch, so it must cover every subtype of BankListViewState; adding a
     * subtype makes this fail to compile until a branch is added.
     */
    override fun invoke(
        state: BankListViewState,
        action: BankListState,
    ): Out<BankListViewState, BankListState> = when (state) {
        is BankListViewState.Loading -> handleLoading(state, action)
        is BankListViewState.Content -> handleContent(state, action)
        is BankListViewState.ContentWithExpandedSearch -> handleContentWithExpandedSearch(
            state,
            action
        )

        is BankListViewState.Error -> handleError(state, action)
    }

    /**
     * A success becomes Content, with isConfirmEnabled left at Content's default, and a failure
     * becomes Error carrying that failure.
     */
    private fun handleLoading(
        state: BankListViewState.Loading,
        action: BankListState
    ) = when (action) {
        is BankListState.SuccessLoaded -> Out(BankListViewState.Content(bankList = action.bankList)) {
            // The class has no state member, so this.state resolves to the block's receiver, not
            // to the handler's state parameter.
            input { showState(this.state) }
        }

        is BankListState.FailedLoaded -> Out(BankListViewState.Error(failure = action.failure)) {
            input { showState(this.state) }
        }
        is BankListState.Dismissed -> Out(state) {
            // Dismissing keeps the current view state, emits Dismiss and then waits on source
            // again; every handler repeats this pattern.
            output { showEffect(NavigationEvent.Dismiss) }
            input(source)
        }
        else -> Out.skip(state, source)
    }

    /**
     * Only Dismissed and Confirmed are acted on here, and Confirmed is the sole way out of Error
     * within this class.
     */
    private fun handleError(
        state: BankListViewState.Error,
        action: BankListState
    ) = when (action) {
        is BankListState.Dismissed -> Out(state) {
            output { showEffect(NavigationEvent.Dismiss) }
            input(source)
        }
        is BankListState.Confirmed -> Out(BankListViewState.Loading) {
            input {
                // The bank list is requested with the fixed ME2ME_PULL scenario and SENDER role,
                // and this is the only loadBanks call in the class.
                interactor.loadBanks(
                    scenario = ParticipantsScenarioType.ME2ME_PULL,
                    role = ParticipantsRoleType.SENDER
                )
            }
            input { showState(this.state) }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Reloading opens the search view with filteredBankList set to the full bankList, so a list of
     * 12 banks shows all 12 before any query is typed.
     */
    private fun handleContent(
        state: BankListViewState.Content,
        action: BankListState,
    ) = when (action) {
        is BankListState.Reloading -> Out(
            BankListViewState.ContentWithExpandedSearch(
                bankList = state.bankList,
                filteredBankList = state.bankList,
                isConfirmEnabled = state.isConfirmEnabled
            )
        ) {
            input { showState(this.state) }
        }

        is BankListState.BankPicked -> Out(state) {
            input {
                // Plain Content has no filter, so bankList is passed as both the full list and the
                // filtered list.
                interactor.buildBankListsWithSelection(
                    bankId = action.id,
                    bankList = state.bankList,
                    filteredBankList = state.bankList
                )
            }

            input(source)
        }

        is BankListState.RefreshBankListAfterBankPicked -> Out(
            BankListViewState.Content(
                bankList = action.bankList,
                isConfirmEnabled = action.isConfirmEnabled
            )
        ) {
            input { showState(this.state) }
        }

        is BankListState.Initial -> Out(state) {
            // Initial asks the interactor to look for a preferred bank in the current list and
            // leaves the view state unchanged.
            input { interactor.findPreferredBank(state.bankList) }
            input(source)
        }

        is BankListState.PickedBankItemReceived -> Out(state) {
            // Moving to the next screen leaves the view state unchanged and waits for the next
            // action from source.
            output { showEffect(NavigationEvent.ForwardToNextScreen(bankItem = action.bankItem)) }
            input(source)
        }

        is BankListState.Dismissed -> Out(state) {
            output { showEffect(NavigationEvent.Dismiss) }
            input(source)
        }

        else -> Out.skip(state, source)
    }

    /**
     * Search mode keeps two lists: the full bankList and the filteredBankList derived from it.
     */
    private fun handleContentWithExpandedSearch(
        state: BankListViewState.ContentWithExpandedSearch,
        action: BankListState,
    ) = when (action) {
        is BankListState.RefreshBankListAfterBankPicked -> Out(
            BankListViewState.ContentWithExpandedSearch(
                bankList = action.bankList,
                filteredBankList = action.filteredBankList,
                isConfirmEnabled = action.isConfirmEnabled
            )
        ) {
            // This refresh takes all three fields from the action, so the filteredBankList it
            // carries replaces the one in state.
            input { showState(this.state) }
        }

        is BankListState.QueryTextChanged -> Out(state) {
            input {
                // Filtering always runs on the full bankList and never on the last filtered list,
                // so widening a query brings back banks that a narrower query hid.
                interactor.filterBanks(
                    query = action.newText,
                    bankList = state.bankList
                )
            }
            input(source)
        }

        is BankListState.BankPicked -> Out(state) {
            input {
                // Unlike in Content, the current filteredBankList is passed, so the selection is
                // applied to the visible subset as well as to the full list.
                interactor.buildBankListsWithSelection(
                    bankId = action.id,
                    bankList = state.bankList,
                    filteredBankList = state.filteredBankList
                )
            }
            input(source)
        }

        is BankListState.BankListFiltered -> Out(
            BankListViewState.ContentWithExpandedSearch(
                state.bankList,
                action.filteredBankList,
                state.isConfirmEnabled
            )
        ) {
            // BankListFiltered replaces only the filtered list; bankList and isConfirmEnabled are
            // carried over from the current state.
            input { showState(this.state) }
        }

        is BankListState.Cancelled -> Out(
            BankListViewState.Content(bankList = state.bankList, isConfirmEnabled = state.isConfirmEnabled)
        ) {
            // Cancelling leaves search and returns to Content, dropping filteredBankList but
            // keeping bankList and isConfirmEnabled.
            input { showState(this.state) }
        }

        is BankListState.Initial -> Out(state) {
            input { interactor.findPreferredBank(state.bankList) }
            input(source)
        }

        is BankListState.PickedBankItemReceived -> Out(state) {
            output { showEffect(NavigationEvent.ForwardToNextScreen(bankItem = action.bankItem)) }
            input(source)
        }

        is BankListState.Dismissed -> Out(state) {
            output { showEffect(NavigationEvent.Dismiss) }
            input(source)
        }

        else -> Out.skip(state, source)
    }
}
