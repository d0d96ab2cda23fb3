/*
 * Reduces the favorites screen: invoke picks a handler by the current FavoritesViewState type, and
 * the handler turns an action into a result of a new state, an optional command and an optional
 * one-shot FavoritesAction2 effect. Each command is given a transform function reference from the
 * bottom of the file, which converts the command's output (usually an Outcome) into a
 * FavoritesAction that comes back through invoke. A first load, for example, runs Progress, then
 * GetFavoritesSuccess, then MapFavoritesCommand, then ShowItems, and ends in Content. An action
 * that a state does not handle returns that state unchanged.
 */
package ru.quasano.money.favorites.impl

import app.commands3.DeleteFavoriteCommand
import app.commands3.GetFavoritesCommand
import app.commands3.HandleRepeatPaymentOptionsCommand
import app.commands3.LoadPaymentOptionsCommand
import app.commands3.MapFavoritesCommand
import app.commands3.PrepareFavoritesIndexesCommand
import favorites.ShowcaseReducer
import ru.quasano.money.favorites.FavoritesAction
import ru.quasano.money.favorites.FavoritesViewState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.only
import ru.evtatia.sdk.march.withCommand
import ru.evtatia.sdk.march.withEffect
import app.commands3.CommandsHolder
import app.commands3.GetRepeatPaymentOptionsCommand
import app.commands3.GetTransferOptionsCommand
import app.commands3.PaymentParamsRepositoryLoadFailed
import app.commands3.PaymentParamsRepositoryLoaded
import app.commands3.RepeatFavoriteParameters
import app.commands3.SaveFavoritesIndexesCommand
import app.favorites.items.FavoriteItem
import app.favorites.items.ProgressFavoriteItem
import wq.DeleteFavoriteResult
import wq.FavoritesEditIndexResponse
import wq.FavoritesGetSuccessResponse
import transfer.options.TransferOptionsRepositoryResponse
import transfer.options.TransferRecipientParams
import payments.api.dto.RepeatPaymentOptionsSuccessResponse
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import api.result.Outcome
import ru.quasano.money.favorites.FavoritesAction2
import ru.quasano.money.favorites.api.model.FavoriteType
import ru.quasano.money.favorites.commands.RepeatFavoriteParametersType
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.repository.TransferOptionsParams
import ru.quasano.money.transfers.repository.TransferParamsBundle
import app.transfer.model.RecipientRepeatTransfer

/**
 * The three parts are the next view state, an optional command to run, and an optional effect for
 * the screen. They are null where a step has nothing to run or emit.
 */
private typealias Result = Triple<FavoritesViewState, Command<*, FavoritesAction>?, FavoritesAction2?>

/**
 * A business logic component for the favorites screen
 */
internal class FavoritesBusinessLogic : ShowcaseReducer {

    // Handles the close-screen confirmation. CloseDialog falls back to the wrapped content, and
    // the `!!` makes it throw if that content is null.
    private fun reduceInitState(
        state: FavoritesViewState.CloseScreenDialog,
        action: FavoritesAction
    ): Result {
        return when (action) {
            is FavoritesAction.CloseScreen -> withEffect(
                state, FavoritesAction2.CloseScreen
            )

            is FavoritesAction.CloseDialog -> only(
                state.content!!
            )

            else -> only(state)
        }
    }

    // Handles the first-page load. GetFavoritesSuccess stores the paging cursor in this Progress
    // state before mapping items with edit mode off. The ShowItems that the mapping produces can
    // then build Content with that same cursor.
    private fun reduceProgressState(
        state: FavoritesViewState.Progress,
        action: FavoritesAction
    ): Result {

        return when (action) {
            is FavoritesAction.GetFavoritesSuccess -> withCommand(
                state.copy(after = action.after),
                MapFavoritesCommand(
                    ::transformLoadedFavorites, action.items, false
                )
            )

            is FavoritesAction.GetFavoritesFailure -> only(
                FavoritesViewState.Error(action.failure)
            )

            is FavoritesAction.GetFavoritesEmptyResponse -> only(
                FavoritesViewState.Empty
            )

            is FavoritesAction.ShowItems -> only(
                FavoritesViewState.Content(
                    list = action.items,
                    after = state.after
                )
            )
            else -> only(state)
        }
    }

    // Retry starts again from Progress with a GetFavoritesCommand that has no cursor, so loading
    // restarts from the first page.
    private fun reduceErrorState(
        state: FavoritesViewState.Error,
        action: FavoritesAction
    ): Result {
        return when (action) {
            is FavoritesAction.Retry -> withCommand(
                FavoritesViewState.Progress(),
                GetFavoritesCommand(transform = ::transformGetFavoritesResponse)
            )

            else -> only(state)
        }
    }

    // The empty screen reacts only to ShowHistory, which it forwards as an effect and keeps the
    // state.
    private fun reduceEmptyState(
        state: FavoritesViewState.Empty,
        action: FavoritesAction
    ): Result {
        return when (action) {
            is FavoritesAction.ShowHistory -> withEffect(
                state, FavoritesAction2.ShowHistory
            )

            else -> only(state)
        }
    }

    // Handles the main list. It covers paging, refresh, menu opening, selection, edit mode and
    // drag reordering. Refresh sets clearItemsAfterLoading so that the later ShowItems replaces
    // the list through updateItems instead of appending to it. A failed page load removes the
    // progress footer item and shows the error as an effect. UpdateItems toggles editMode, which
    // is how processStateContentActionEdit and ResortFavoriteSuccess switch edit mode.
    private fun reduceContentState(
        state: FavoritesViewState.Content,
        action: FavoritesAction
    ): Result {
        return when (action) {
            is FavoritesAction.SelectItem -> processStateContentActionSelectItem(state, action)
            is FavoritesAction.Edit -> processStateContentActionEdit(state)
            is FavoritesAction.SelectMenuItem -> {
                only(
                    FavoritesViewState.ShowItemMenu(
                        content = state,
                        selectedItem = action.item
                    )
                )
            }

            is FavoritesAction.Refresh ->
                withCommand(
                    state.copy(pageLoadingProgress = true, clearItemsAfterLoading = true),
                    GetFavoritesCommand(transform = ::transformGetFavoritesResponse)
                )

            is FavoritesAction.LoadMore -> processStateContentActionLoadMore(state)
            is FavoritesAction.GetFavoritesSuccess -> withCommand(
                state.copy(after = action.after),
                MapFavoritesCommand(::transformLoadedFavorites, action.items, state.editMode)
            )

            is FavoritesAction.GetFavoritesFailure -> withEffect(
                state.copy(list = state.list - ProgressFavoriteItem, pageLoadingProgress = false),
                FavoritesAction2.ShowError(action.failure)
            )

            is FavoritesAction.GetFavoritesEmptyResponse -> only(
                FavoritesViewState.Empty
            )

            is FavoritesAction.ShowItems -> only(
                state.copy(
                    list = updateItems(state, action),
                    pageLoadingProgress = false,
                    clearItemsAfterLoading = false
                )
            )

            is FavoritesAction.UpdateItems -> only(
                state.copy(
                    list = action.items,
                    editMode = !state.editMode,
                    clearItemsAfterLoading = false
                )
            )

            is FavoritesAction.ResortItems -> {
                // Moves one element. With list [A, B, C], from = 0 and to = 2, removeAt gives [B,
                // C] and add gives [B, C, A]. Both indexes must be valid for the list at each
                // step, otherwise the list calls throw.
                val resortedItems = state.list.toMutableList()
                val movedItem = resortedItems.removeAt(action.from)
                resortedItems.add(action.to, movedItem)
                // Builds a new Content, so any field not passed here, such as pageLoadingProgress,
                // takes its constructor default instead of the current value.
                only(
                    FavoritesViewState.Content(
                        list = resortedItems,
                        editMode = state.editMode,
                        resortedItems = state.resortedItems.apply {
                            // Records the moved favorite's id with its new index for the later
                            // save in processStateContentActionEdit. apply changes the existing
                            // resortedItems object, so the previous state's collection holds the
                            // entry too.
                            offer(Pair(action.favoriteId, action.to))
                        },
                        after = state.after
                    )
                )
            }

            else -> {
                only(state)
            }
        }
    }

    // Waits for a delete, rename or index save to finish. Delete failure and rename cancel rebuild
    // Content from the list alone, so the paging cursor and edit flags take their defaults.
    // ResortFavoriteSuccess keeps the content, runs PrepareFavoritesIndexesCommand with false,
    // whose UpdateItems result toggles editMode, and emits Reload. RenameFavoriteSuccess reloads
    // the whole screen from Progress.
    private fun reduceUpdateWithProgressState(
        state: FavoritesViewState.UpdateWithProgressWithSelectedItem,
        action: FavoritesAction
    ): Result {
        return when (action) {
            is FavoritesAction.DeleteFavoritesSuccess -> processStateContentActionRemoveItem(state)
            is FavoritesAction.DeleteFavoriteFailure -> withEffect(
                FavoritesViewState.Content(
                    list = state.content.list
                ),
                FavoritesAction2.ShowError(action.failure)
            )

            is FavoritesAction.RenameFavoriteCanceled -> only(
                FavoritesViewState.Content(
                    list = state.content.list,
                )
            )

            is FavoritesAction.ResortFavoriteSuccess -> Triple(
                state.content,
                PrepareFavoritesIndexesCommand(::transformEditFavorites, state.content.list, false),
                FavoritesAction2.Reload
            )

            is FavoritesAction.ResortFavoriteFailure -> withEffect(
                state.content,
                FavoritesAction2.ShowError(action.failure)
            )

            is FavoritesAction.RenameFavoriteSuccess -> withCommand(
                FavoritesViewState.Progress(),
                GetFavoritesCommand(transform = ::transformGetFavoritesResponse)
            )

            else -> only(state)
        }
    }

    // Handles the per-item menu. Editing moves to the waiting state and opens the title editor as
    // an effect, so the rename outcome arrives there later. Deleting also waits there while
    // DeleteFavoriteCommand runs with the item's id. Its result comes back through
    // transformRemoveFavoriteResponse.
    private fun reduceItemMenuState(
        state: FavoritesViewState.ShowItemMenu,
        action: FavoritesAction
    ): Result {
        return when (action) {
            is FavoritesAction.EditMenuItem -> withEffect(
                FavoritesViewState.UpdateWithProgressWithSelectedItem(
                    content = state.content, item = action.item
                ),
                FavoritesAction2.ShowEditTitleActivity(action.item)
            )

            is FavoritesAction.DeleteItem -> withCommand(
                FavoritesViewState.UpdateWithProgressWithSelectedItem(
                    FavoritesViewState.Content(
                        list = state.content.list,
                    ), action.item
                ),
                DeleteFavoriteCommand(::transformRemoveFavoriteResponse, action.item.id)
            )

            is FavoritesAction.CloseMenuItemDialog -> only(
                FavoritesViewState.Content(
                    list = state.content.list
                )
            )

            else -> only(state)
        }
    }

    // Handles the dialog shown for items without a repeat token. Closing it returns to the wrapped
    // content.
    private fun reduceDialogState(
        state: FavoritesViewState.PortalOnlyOperationDialog,
        action: FavoritesAction
    ): Result {
        return when (action) {
            is FavoritesAction.CloseAlertDialog -> only(
                state.content
            )

            else -> only(state)
        }

    }

    // Handles the dialog for items that cannot be repeated. Besides closing, it lets the item be
    // deleted through the same waiting state and command as the item menu.
    private fun reduceUnsupportedOperationState(
        state: FavoritesViewState.UnsupportedOperationDialog,
        action: FavoritesAction
    ): Result {
        return when (action) {

            is FavoritesAction.DeleteItem -> withCommand(
                FavoritesViewState.UpdateWithProgressWithSelectedItem(
                    state.content, action.item
                ),
                DeleteFavoriteCommand(::transformRemoveFavoriteResponse, action.item.id)
            )

            is FavoritesAction.CloseAlertDialog -> only(
                state.content
            )

            else -> only(state)
        }

    }

    // Handles the repeat flow that processStateContentActionSelectItem starts. For a payment,
    // RepeatPaymentOptionsSuccess runs HandleRepeatPaymentOptionsCommand. Its result becomes
    // LoadPaymentOptions, OpenShowcase or OpenMobile through transformRepeatFavoriteParameters.
    // LoadPaymentOptions in turn yields OpenShowcaseParameters or a failure. For a transfer, the
    // options command yields OpenTransfer or ShowError. Every final action returns to the wrapped
    // content and emits its navigation or error effect.
    private fun reduceContentProgressState(
        state: FavoritesViewState.ContentProgress,
        action: FavoritesAction
    ): Result {
        return when (action) {
            is FavoritesAction.RepeatPaymentOptionsSuccess -> withCommand(
                state,
                HandleRepeatPaymentOptionsCommand(
                    ::transformRepeatFavoriteParameters,
                    action.repeatPaymentOptions,
                    action.paymentParameters,
                    action.title
                )
            )

            is FavoritesAction.RepeatPaymentOptionsFailure -> withEffect(
                state.content,
                FavoritesAction2.ShowError(action.failure)
            )

            is FavoritesAction.OpenShowcase -> withEffect(
                state.content,
                FavoritesAction2.ShowShowcase(
                    action.repeatPaymentOptions,
                    action.paymentParameters,
                    action.scid
                )
            )

            is FavoritesAction.OpenMobile -> withEffect(
                state.content,
                FavoritesAction2.ShowMobile(
                    action.repeatPaymentOptions, action.paymentParameters
                )
            )

            is FavoritesAction.LoadPaymentOptions -> withCommand(
                state,
                LoadPaymentOptionsCommand(
                    ::transformFavoriteActionResponse,
                    action.repeatPaymentOptions,
                    action.paymentParameters,
                    action.title
                )
            )

            is FavoritesAction.LoadPaymentOptionsFailure -> withEffect(
                state.content,
                FavoritesAction2.ShowError(action.failure)
            )

            is FavoritesAction.OpenShowcaseParameters -> withEffect(
                state.content,
                FavoritesAction2.ShowShowcaseParameters(action.paymentParamsRepository),
            )

            is FavoritesAction.OpenTransfer -> withEffect(
                state.content,
                FavoritesAction2.ShowTransfer(action.transferParamsBundle),
            )


            is FavoritesAction.ShowError -> withEffect(
                state.content, FavoritesAction2.ShowError(action.failure)
            )

            else -> only(state)
        }
    }


    // The entry point. The when has no else branch, so a new FavoritesViewState type needs a
    // branch here. Which actions have any effect depends entirely on the current state.
    override fun invoke(state: FavoritesViewState, action: FavoritesAction): Result {
        return when (state) {
            is FavoritesViewState.Content -> reduceContentState(state, action)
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

/**
 * Clears state and show new items or adds items to the end of current items.
 */
fun updateItems(state: FavoritesViewState.Content, action: FavoritesAction.ShowItems): List<FavoriteItem> {
    // After a refresh, the loaded items replace the whole list.
    return if (state.clearItemsAfterLoading) {
        action.items
    } else {
        // When paging, the progress footer that processStateContentActionLoadMore appended is
        // removed before the new page is added. For example, [X, Y, Progress] plus [Z] gives [X,
        // Y, Z].
        val listWithoutProgressIndicator = state.list - ProgressFavoriteItem
        listWithoutProgressIndicator + action.items
    }
}

/**
 * Builds the navigation bundle for repeating a transfer from the loaded transfer options and the
 * favorite's repeat token. The recipient is a repeat-transfer recipient built from that token.
 * When referencedTransferInfo is null, both message and charge stay null. The same tmxSessionId
 * goes into the recipient params and into the bundle.
 */
fun createRepeatTransferBundle(response: TransferOptionsRepositoryResponse, repeatToken: String): TransferParamsBundle {
    val message = response.referencedTransferInfo

    return TransferParamsBundle(
        emptyMap(),
        transferOptionsParams = TransferOptionsParams(
            transferOptions = response.transferOptions,
            recipientInfo = response.recipientInfo,
            amountHints = response.amountHints
        ),
        transferRecipientParams = TransferRecipientParams(
            recipient = RecipientRepeatTransfer(
                type = RecipientType.REPEAT_TRANSFER,
                repeatToken = repeatToken,
            ),
            message = message?.message,
            tmxSessionId = response.tmxSessionId
        ),
        charge = message?.amount,
        tmxSessionId = response.tmxSessionId,
        referrer = ReferrerInfo("Favorites"),
    )
}

@Suppress("UNCHECKED_CAST")
fun processStateContentActionEdit(state: FavoritesViewState.Content): Triple<FavoritesViewState, Command<*, FavoritesAction>?, FavoritesAction2?> {
    // Edit acts as a toggle. In edit mode with recorded moves, it saves the new order. Otherwise
    // it runs PrepareFavoritesIndexesCommand with the inverted flag, so edit mode with no moves is
    // simply left without saving.
    return if (state.editMode && state.resortedItems.isNotEmpty()) {
        // It is first action after clicking save button.
        // We move to Saving state and start command to save new indexes to back-end
        val nextState = FavoritesViewState.UpdateWithProgressWithSelectedItem(state)
        // The save result comes back through transformSaveFavorites as ResortFavoriteSuccess or
        // ResortFavoriteFailure, which the waiting state handles.
        val saveCommand = SaveFavoritesIndexesCommand(::transformSaveFavorites, state.resortedItems)
        Triple(nextState, saveCommand, null)
    } else {
        val nextState = state
        // The state is kept here. The command's UpdateItems result is what actually flips editMode
        // in reduceContentState.
        val setIndexesModeCommand = PrepareFavoritesIndexesCommand(::transformEditFavorites, state.list, !state.editMode)

        return Triple(nextState, setIndexesModeCommand, null)
    }
}

@Suppress("UNCHECKED_CAST")
fun processStateContentActionLoadMore(state: FavoritesViewState.Content): Triple<FavoritesViewState, Command<*, FavoritesAction>?, FavoritesAction2?> {
    // A page is already loading, or a null cursor marks that there are no further pages.
    return if (state.pageLoadingProgress || state.after == null) {
        // Already loading or last page
        Triple(state, null, null)
    } else {
        // Show progress item for start loading new page
        val newState = state.copy(
            list = (state.list + ProgressFavoriteItem).toMutableList(),
            pageLoadingProgress = true,
            clearItemsAfterLoading = false
        )

        // Passes the stored cursor, so the response carries the next page and a new cursor for the
        // next LoadMore.
        val command = GetFavoritesCommand(::transformGetFavoritesResponse, state.after)

        return Triple(newState, command, null)
    }
}

@Suppress("UNCHECKED_CAST")
fun processStateContentActionSelectItem(state: FavoritesViewState.Content, action: FavoritesAction.SelectItem): Triple<FavoritesViewState, Command<*, FavoritesAction>?, FavoritesAction2?> {
    // Branches are checked in order. A TRANSFER or PAYMENT item with a non-empty token starts a
    // load. An UNSUPPORTED item opens the unsupported dialog. Any other item without a token, or
    // with only blanks, opens the portal-only dialog. Everything else is unsupported. For example,
    // a TRANSFER item with a null token skips the first three branches and lands in the
    // portal-only dialog.
    val nextViewStateWithCommand = when {
        action.item.type == FavoriteType.TRANSFER && !action.item.repeatToken.isNullOrEmpty() -> {
            val showProgress = FavoritesViewState.ContentProgress(state)
            // The branch condition already excludes null, and requireNotNull supplies the non-null
            // String the command needs.
            val showTransferCommand = GetTransferOptionsCommand(::transformRepeatTransferOptionResponse, requireNotNull(action.item.repeatToken))
            showProgress to showTransferCommand
        }
        action.item.type == FavoriteType.PAYMENT && !action.item.repeatToken.isNullOrEmpty() -> {
            val showProgress = FavoritesViewState.ContentProgress(state)
            // The command's output is handled by transformRepeatPaymentOptionsResponse. That
            // function passes the pair's string along as the last argument of
            // RepeatPaymentOptionsSuccess.
            val loadOptionsCommand = GetRepeatPaymentOptionsCommand(::transformRepeatPaymentOptionsResponse, action.item.repeatToken, action.item.title)
            showProgress to loadOptionsCommand
        }
        action.item.type == FavoriteType.UNSUPPORTED -> {
            val showUnsupportedDialog = FavoritesViewState.UnsupportedOperationDialog(state, action.item)
            showUnsupportedDialog to null
        }
        action.item.repeatToken.isNullOrBlank() -> {
            // No repeat token for this operation
            val showRedirectDialog = FavoritesViewState.PortalOnlyOperationDialog(state, action.item)
            showRedirectDialog to null
        }
        else -> {
            val showUnsupportedDialog = FavoritesViewState.UnsupportedOperationDialog(state, action.item)
            showUnsupportedDialog to null
        }
    }

    // Selecting an item never emits an effect directly. Navigation happens later, once the
    // command's result comes back.
    return Triple(nextViewStateWithCommand.first, nextViewStateWithCommand.second, null)
}

fun processStateContentActionRemoveItem(state: FavoritesViewState.UpdateWithProgressWithSelectedItem): Triple<FavoritesViewState, Command<*, FavoritesAction>?, FavoritesAction2?> {
    // Removes the deleted item from the list, or keeps the list as it is when no item was
    // selected.
    val newList = state.item?.let { state.content.list - it } ?: state.content.list
    // Deleting the last favorite, for example removing A from [A], moves the screen to Empty. Both
    // outcomes also emit Refresh.
    val newState = if (newList.isEmpty()) {
        FavoritesViewState.Empty
    } else {
        FavoritesViewState.Content(newList.toMutableList())
    }

    return Triple(newState, null, FavoritesAction2.Refresh)
}

@Suppress("UNCHECKED_CAST", "LocalVariableName")
fun transformRemoveFavoriteResponse(response: Outcome<DeleteFavoriteResult>): FavoritesAction {
    return when (response) {
        is Outcome.Success -> FavoritesAction.DeleteFavoritesSuccess
        is Outcome.Failure -> FavoritesAction.DeleteFavoriteFailure(response.error)
    }
}

/**
 * reduceContentState applies the resulting UpdateItems by replacing the list and flipping
 * editMode.
 */
fun transformEditFavorites(items: List<FavoriteItem>): FavoritesAction {
    return FavoritesAction.UpdateItems(items = items)
}

fun transformGetFavoritesResponse(response: Outcome<FavoritesGetSuccessResponse>): FavoritesAction {
    return when (response) {
        is Outcome.Success -> {
            // A successful response with no items is reported as empty and not as a page. Progress
            // and Content both turn that into the Empty state.
            if (response.value.items.isEmpty()) {
                FavoritesAction.GetFavoritesEmptyResponse
            } else {
                // Passes the page cursor along with the items. Progress and Content store it
                // before mapping the items.
                FavoritesAction.GetFavoritesSuccess(response.value.items, response.value.after)
            }
        }
        is Outcome.Failure -> FavoritesAction.GetFavoritesFailure(failure = response.error)
    }
}

/**
 * Handles the output of LoadPaymentOptionsCommand. A loaded repository opens the showcase
 * parameters, and a load failure becomes an error effect in reduceContentProgressState.
 */
fun transformFavoriteActionResponse(response: CommandsHolder): FavoritesAction {
    return when (response) {
        is PaymentParamsRepositoryLoadFailed -> {
            FavoritesAction.LoadPaymentOptionsFailure(failure = response.failure)
        }
        is PaymentParamsRepositoryLoaded -> {
            FavoritesAction.OpenShowcaseParameters(response.paymentParamsRepository)
        }
    }
}

/**
 * The mapped items come back as ShowItems. Progress builds Content from them, and Content merges
 * them through updateItems.
 */
fun transformLoadedFavorites(items: List<FavoriteItem>): FavoritesAction {
    return FavoritesAction.ShowItems(items)
}

fun transformRepeatFavoriteParameters(repeatFavoriteParameters: RepeatFavoriteParameters): FavoritesAction {
    // The parameter type chooses the next step of the payment repeat. PAYMENT_PARAMETERS loads
    // further options, while SHOWCASE and MOBILE go straight to their screens through
    // reduceContentProgressState.
    return when (repeatFavoriteParameters.type) {
        RepeatFavoriteParametersType.PAYMENT_PARAMETERS -> {
            FavoritesAction.LoadPaymentOptions(
                repeatPaymentOptions = repeatFavoriteParameters.repeatPaymentOptions,
                paymentParameters = repeatFavoriteParameters.paymentParameters,
                title = repeatFavoriteParameters.title,
            )
        }
        RepeatFavoriteParametersType.SHOWCASE -> {
            FavoritesAction.OpenShowcase(
                repeatPaymentOptions = repeatFavoriteParameters.repeatPaymentOptions,
                paymentParameters = repeatFavoriteParameters.paymentParameters,
                scid = repeatFavoriteParameters.scid,
            )
        }
        RepeatFavoriteParametersType.MOBILE -> {
            FavoritesAction.OpenMobile(
                repeatPaymentOptions = repeatFavoriteParameters.repeatPaymentOptions,
                paymentParameters = repeatFavoriteParameters.paymentParameters,
            )
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun transformRepeatPaymentOptionsResponse(pair: Pair<Outcome<RepeatPaymentOptionsSuccessResponse>, String>): FavoritesAction {
    // The pair's first element is the options outcome. Its second element is carried into the
    // success action so that HandleRepeatPaymentOptionsCommand receives it.
    return when (val result = pair.first) {
        is Outcome.Failure ->  FavoritesAction.RepeatPaymentOptionsFailure(result.error)
        is Outcome.Success ->  FavoritesAction.RepeatPaymentOptionsSuccess(result.value.items, result.value.paymentParameters, pair.second)
    }
}

@Suppress("UNCHECKED_CAST")
fun transformRepeatTransferOptionResponse(pair: Pair<Outcome<TransferOptionsRepositoryResponse>, String>): FavoritesAction {
    // The repeat token travels beside the outcome so that it can be put into the transfer bundle.
    val repeatToken: String = pair.second
    return when (val result = pair.first) {
        is Outcome.Failure -> FavoritesAction.ShowError(result.error)
        is Outcome.Success -> {
            val transferParamsBundle = createRepeatTransferBundle(result.value, repeatToken)

            FavoritesAction.OpenTransfer(transferParamsBundle)
        }
    }
}

/**
 * ResortFavoriteSuccess leads the waiting state to leave edit mode and reload. A failure keeps the
 * content and shows the error.
 */
fun transformSaveFavorites(response: Outcome<FavoritesEditIndexResponse>): FavoritesAction {
    return when (response) {
        is Outcome.Success -> FavoritesAction.ResortFavoriteSuccess
        is Outcome.Failure -> FavoritesAction.ResortFavoriteFailure(response.error)
    }
}
