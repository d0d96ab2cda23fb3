package ru.quasano.money.favorites.impl

import app.commands3.DeleteFavoriteCommand
import app.commands3.GetFavoritesCommand
import app.commands3.HandleRepeatPaymentOptionsCommand
import app.commands3.LoadPaymentOptionsCommand
import app.commands3.MapFavoritesCommand
import app.commands3.PrepareFavoritesIndexesCommand
import favorites.ShowcaseReducer
import ru.quasano.money.favorites.FavoritesAction
import ru.quasano.money.favorites.FavoritesAction2
import ru.quasano.money.favorites.FavoritesViewState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.PreApprovedAutoPayment

/**
 * A reducer step's outcome: the next state, an optional command to run, and an optional one-off
 * effect for the screen.
 */
private typealias Result = Triple<FavoritesViewState, Command<*, FavoritesAction>?, FavoritesAction2?>

/**
 * A business logic component for the favorites screen
 */
internal class FavoritesBusinessLogic : ShowcaseReducer {

    private fun reduceInitState(
        state: FavoritesViewState.CloseScreenDialog,
        action: FavoritesAction
    ): Result {
        // CloseDialog returns to the content the dialog was shown over. CloseScreen leaves the
        // dialog state in place and only emits the close effect.
        return when (action) {
            is FavoritesAction.CloseScreen -> PreApprovedAutoPayment.withEffect(
                state, FavoritesAction2.CloseScreen
            )

            is FavoritesAction.CloseDialog -> PreApprovedAutoPayment.stateOnly(
                state.content
            )

            else -> PreApprovedAutoPayment.stateOnly(state)
        }
    }

    private fun reduceProgressState(
        state: FavoritesViewState.Progress,
        action: FavoritesAction
    ): Result {

        // The first page has arrived. Keep its cursor now, and switch to Content2 only when
        // ShowItems brings the mapped items back, reusing that cursor.
        return when (action) {
            is FavoritesAction.GetFavoritesSuccess -> PreApprovedAutoPayment.withCommand(
                state.copy(after = action.after),
                MapFavoritesCommand(
                    ::transformMapFavorites, action.items, false
                )
            )

            is FavoritesAction.GetFavoritesFailure -> PreApprovedAutoPayment.stateOnly(
                FavoritesViewState.Error(action.failure)
            )

            is FavoritesAction.GetFavoritesEmptyResponse -> PreApprovedAutoPayment.stateOnly(
                FavoritesViewState.Empty
            )

            is FavoritesAction.ShowItems -> PreApprovedAutoPayment.stateOnly(
                FavoritesViewState.Content2(
                    list = action.items,
                    after = state.after
                )
            )
            else -> PreApprovedAutoPayment.stateOnly(state)
        }
    }

    private fun reduceErrorState(
        state: FavoritesViewState.Error,
        action: FavoritesAction
    ): Result {
        // Retry starts over from a fresh progress state with no cursor.
        return when (action) {
            is FavoritesAction.Retry -> PreApprovedAutoPayment.withCommand(
                FavoritesViewState.Progress(),
                GetFavoritesCommand(transform = ::transformGetFavoritesResponse)
            )

            else -> PreApprovedAutoPayment.stateOnly(state)
        }
    }

    private fun reduceEmptyState(
        state: FavoritesViewState.Empty,
        action: FavoritesAction
    ): Result {
        return when (action) {
            is FavoritesAction.ShowHistory -> PreApprovedAutoPayment.withEffect(
                state, FavoritesAction2.ShowHistory
            )

            else -> PreApprovedAutoPayment.stateOnly(state)
        }
    }

    private fun reduceContentState(
        state: FavoritesViewState.Content2,
        action: FavoritesAction
    ): Result {
        // Within content, results of a page load are mapped with the current edit mode. A failure
        // keeps the list on screen and only shows an error effect.
        return when (action) {
            is FavoritesAction.SelectItem -> processStateContentActionSelectItem(state, action)
            is FavoritesAction.Edit -> processStateContentActionEdit(state)
            is FavoritesAction.SelectMenuItem -> {
                PreApprovedAutoPayment.stateOnly(
                    FavoritesViewState.ShowItemMenu(
                        content = state,
                        item = action.item
                    )
                )
            }

            is FavoritesAction.Refresh ->
                PreApprovedAutoPayment.withCommand(
                    state.copy(pageLoadingProgress = true),
                    GetFavoritesCommand(transform = ::transformGetFavoritesResponse)
                )

            is FavoritesAction.LoadMore -> processStateContentActionLoadMore(state)
            is FavoritesAction.GetFavoritesSuccess -> PreApprovedAutoPayment.withCommand(
                state.copy(after = action.after),
                MapFavoritesCommand(::transformMapFavorites, action.items, state.editMode)
            )

            is FavoritesAction.GetFavoritesFailure -> PreApprovedAutoPayment.withEffect(
                state, FavoritesAction2.ShowError(action.failure)
            )

            is FavoritesAction.GetFavoritesEmptyResponse -> PreApprovedAutoPayment.stateOnly(
                FavoritesViewState.Empty
            )

            is FavoritesAction.ShowItems -> PreApprovedAutoPayment.stateOnly(
                state.copy(
                    list = updateItems(state, action),
                    clearItemsAfterLoading = false
                )
            )

            is FavoritesAction.UpdateItems -> PreApprovedAutoPayment.stateOnly(
                state.copy(
                    list = action.items,
                    editMode = !state.editMode,
                    clearItemsAfterLoading = false
                )
            )

            is FavoritesAction.ResortItems -> {
                // Copy the list before moving an item, so the list held by the current state is
                // never changed in place. Example: list [A, B, C] with from = 0 and to = 2 gives
                // [B, C, A].
                val resortedItems = state.list.toMutableList()
                // Remove first and then insert, so `to` indexes the list after the removal. Both
                // indexes must be in range, or removeAt or add throws.
                val movedItem = resortedItems.removeAt(action.from)
                resortedItems.add(action.to, movedItem)
                // Only the list, edit mode, resort queue and cursor carry over.
                // pageLoadingProgress and clearItemsAfterLoading fall back to the Content2
                // defaults.
                PreApprovedAutoPayment.stateOnly(
                    FavoritesViewState.Content2(
                        list = resortedItems,
                        editMode = state.editMode,
                        resortedItems = state.resortedItems.apply {
                            // The queue of resorted items is changed in place through apply and
                            // handed to the new state as it is, so the old state and the new one
                            // share the same pending moves. Each entry pairs a favorite id with
                            // its new position.
                            offer(Pair(action.favoriteId, action.to))
                        },
                        after = state.after
                    )
                )
            }

            else -> {
                PreApprovedAutoPayment.stateOnly(state)
            }
        }
    }

    private fun reduceUpdateWithProgressState(
        state: FavoritesViewState.UpdateWithProgressWithSelectedItem,
        action: FavoritesAction
    ): Result {
        // Runs while a change to the selected item is in flight. Most outcomes rebuild Content2
        // from the list alone, which drops the cursor and edit mode.
        return when (action) {
            is FavoritesAction.DeleteFavoritesSuccess -> processStateContentActionRemoveItem(state)
            is FavoritesAction.DeleteFavoriteFailure -> PreApprovedAutoPayment.withEffect(
                FavoritesViewState.Content2(
                    list = state.content.list
                ),
                FavoritesAction2.ShowError(action.failure)
            )

            is FavoritesAction.RenameFavoriteCanceled -> PreApprovedAutoPayment.stateOnly(
                FavoritesViewState.Content2(
                    list = state.content.list,
                )
            )

            is FavoritesAction.ResortFavoriteSuccess -> Triple(
                state.content,
                PrepareFavoritesIndexesCommand(::transformEditFavorites, state.content.list, false),
                FavoritesAction2.Reload
            )

            is FavoritesAction.ResortFavoriteFailure -> PreApprovedAutoPayment.withEffect(
                state.content,
                FavoritesAction2.ShowError(action.failure)
            )

            is FavoritesAction.RenameFavoriteSuccess -> PreApprovedAutoPayment.withCommand(
                FavoritesViewState.Progress(),
                GetFavoritesCommand(transform = ::transformGetFavoritesResponse)
            )

            else -> PreApprovedAutoPayment.stateOnly(state)
        }
    }

    private fun reduceItemMenuState(
        state: FavoritesViewState.ShowItemMenu,
        action: FavoritesAction
    ): Result {
        // Editing keeps the item selected in UpdateWithProgressWithSelectedItem, so the rename
        // outcome can be matched to it. The edit-title effect is shown without any command.
        return when (action) {
            is FavoritesAction.EditMenuItem -> PreApprovedAutoPayment.withEffect(
                FavoritesViewState.UpdateWithProgressWithSelectedItem(
                    content = state.content, item = action.item
                ),
                FavoritesAction2.ShowEditTitle(action.item)
            )

            is FavoritesAction.DeleteItem -> PreApprovedAutoPayment.withCommand(
                FavoritesViewState.UpdateWithProgressWithSelectedItem(
                    FavoritesViewState.Content2(
                        list = state.content.list,
                    ), action.item
                ),
                DeleteFavoriteCommand(::transformDeleteFavoriteResponse, action.item.id)
            )

            is FavoritesAction.CloseMenuItemDialog -> PreApprovedAutoPayment.stateOnly(
                FavoritesViewState.Content2(
                    list = state.content.list
                )
            )

            else -> PreApprovedAutoPayment.stateOnly(state)
        }
    }

    private fun reduceDialogState(
        state: FavoritesViewState.PortalOnlyOperationDialog,
        action: FavoritesAction
    ): Result {
        return when (action) {
            is FavoritesAction.CloseAlertDialog -> PreApprovedAutoPayment.stateOnly(
                state.content
            )

            else -> PreApprovedAutoPayment.stateOnly(state)
        }

    }

    private fun reduceUnsupportedOperationState(
        state: FavoritesViewState.UnsupportedOperationDialog,
        action: FavoritesAction
    ): Result {
        return when (action) {

            is FavoritesAction.DeleteItem -> PreApprovedAutoPayment.withCommand(
                FavoritesViewState.UpdateWithProgressWithSelectedItem(
                    state.content, action.item
                ),
                DeleteFavoriteCommand(::transformDeleteFavoriteResponse, action.item.id)
            )

            is FavoritesAction.CloseAlertDialog -> PreApprovedAutoPayment.stateOnly(
                state.content
            )

            else -> PreApprovedAutoPayment.stateOnly(state)
        }

    }

    private fun reduceContentProgressState(
        state: FavoritesViewState.ContentProgress,
        action: FavoritesAction
    ): Result {
        // While payment options are handled, the state stays ContentProgress until a navigation,
        // error or failure action arrives. Each of those returns to state.content along with its
        // effect.
        return when (action) {
            is FavoritesAction.RepeatPaymentOptionsSuccess -> PreApprovedAutoPayment.withCommand(
                state,
                HandleRepeatPaymentOptionsCommand(
                    ::transformRepeatFavorite,
                    action.repeatPaymentOptions,
                    action.paymentParameters,
                    action.title
                )
            )

            is FavoritesAction.RepeatPaymentOptionsFailure -> PreApprovedAutoPayment.withEffect(
                state.content,
                FavoritesAction2.ShowError(action.failure)
            )

            is FavoritesAction.OpenShowcase -> PreApprovedAutoPayment.withEffect(
                state.content,
                FavoritesAction2.ShowShowcase(
                    action.repeatPaymentOptions,
                    action.paymentParameters,
                    action.scid
                )
            )

            is FavoritesAction.OpenMobile -> PreApprovedAutoPayment.withEffect(
                state.content,
                FavoritesAction2.ShowMobile(
                    action.repeatPaymentOptions, action.paymentParameters
                )
            )

            is FavoritesAction.LoadPaymentOptions -> PreApprovedAutoPayment.withCommand(
                state,
                LoadPaymentOptionsCommand(
                    ::transformLoadPaymentOptions,
                    action.repeatPaymentOptions,
                    action.paymentParameters,
                    action.title
                )
            )

            is FavoritesAction.LoadPaymentOptionsFailure -> PreApprovedAutoPayment.withEffect(
                state.content,
                FavoritesAction2.ShowError(action.failure)
            )

            is FavoritesAction.OpenShowcaseParameters -> PreApprovedAutoPayment.withEffect(
                state.content,
                FavoritesAction2.ShowShowcaseParameters(action.paymentParamsRepository),
            )

            is FavoritesAction.OpenTransfer -> PreApprovedAutoPayment.withEffect(
                state.content,
                FavoritesAction2.ShowTransfer(action.transferParamsBundle),
            )


            is FavoritesAction.ShowError -> PreApprovedAutoPayment.withEffect(
                state.content, FavoritesAction2.ShowError(action.failure)
            )

            else -> PreApprovedAutoPayment.stateOnly(state)
        }
    }


    // Dispatches on the current state only. Each state handles its own actions, and any action a
    // state does not handle leaves it unchanged with no command or effect. The when has no else
    // branch, so a new FavoritesViewState subtype must be added here before this compiles.
    override fun invoke(state: FavoritesViewState, action: FavoritesAction): Result {
        return when (state) {
            is FavoritesViewState.Content2 -> reduceContentState(state, action)
            is FavoritesViewState.CloseScreenDialog -> reduceInitState(state, action)
            is FavoritesViewState.ContentProgress -> reduceContentProgressState(state, action)
            is FavoritesViewState.Progress -> reduceProgressState(state, action)
            is FavoritesViewState.Error -> reduceErrorState(state, action)
            is FavoritesViewState.Empty -> reduceEmptyState(state, action)
            is FavoritesViewState.ShowItemMenu -> reduceItemMenuState(state, action)
            is FavoritesViewState.UpdateWithProgressWithSelectedItem -> reduceUpdateWithProgressState(
                state,
                action
            )

            is FavoritesViewState.PortalOnlyOperationDialog -> reduceDialogState(state, action)
            is FavoritesViewState.UnsupportedOperationDialog -> reduceUnsupportedOperationState(
                state,
                action
            )
        }
    }
}
