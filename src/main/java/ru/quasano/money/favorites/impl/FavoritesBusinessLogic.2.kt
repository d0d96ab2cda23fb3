package ru.quasano.money.favorites.impl

import app.commands3.CommandsHolder
import app.commands3.GetFavoritesCommand
import app.commands3.GetRepeatPaymentOptionsCommand
import app.commands3.GetTransferOptionsCommand
import commands.PaymentParamsRepositoryLoadFailed
import commands.PaymentParamsRepositoryLoaded
import app.commands3.PrepareFavoritesIndexesCommand
import commands.RepeatFavoriteParameters
import app.commands3.SaveFavoritesIndexesCommand
import app.favorites.items.FavoriteItem
import app.favorites.items.ProgressFavoriteItem
import model.DeleteFavoriteResult
import model.FavoritesEditIndexResponse
import model.FavoritesGetSuccessResponse
import transfer.options.TransferOptionsRepositoryResponse
import transfer.options.TransferRecipientParams
import payments.api.dto.RepeatPaymentOptionsSuccessResponse
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.client.api.Response
import ru.quasano.money.favorites.Favorites
import ru.quasano.money.favorites.FavoritesEffect
import ru.quasano.money.favorites.FavoritesViewState
import ru.quasano.money.favorites.api.model.FavoriteType
import ru.quasano.money.favorites.commands.RepeatFavoriteParametersType
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.repository.TransferOptionsParams
import ru.quasano.money.transfers.repository.TransferParamsBundle
import ru.evtatia.sdk.march.Command
import app.transfer.model.RecipientRepeatTransfer

/**
 * Clears state and show new items or adds items to the end of current items.
 */
fun updateItems(state: FavoritesViewState.Content, action: Favorites.Action.ShowItems): List<FavoriteItem> {
    // True for a fresh load, where the page replaces the list; load-more sets it to false so pages
    // are appended.
    return if (state.isClearItemsAfterLoading) {
        action.items
    } else {
        // Removes the trailing progress item added by load-more before appending the new page; a
        // list without it is left unchanged.
        val listWithoutProgressIndicator = state.list - ProgressFavoriteItem
        listWithoutProgressIndicator + action.items
    }
}

fun createRepeatTransferBundle(response: TransferOptionsRepositoryResponse, repeatToken: String): TransferParamsBundle {
    // The referenced transfer info may be null; message and amount are then left null and the user
    // enters them.
    val message = response.referencedTransferInfo

    return TransferParamsBundle(
        emptyMap(),
        transferOptionsParams = TransferOptionsParams(
            transfersOptions = response.transferOptions,
            recipientInfo = response.recipientInfo,
            amountHints = response.amountHints
        ),
        transferRecipientParams = TransferRecipientParams(
            recipient = RecipientRepeatTransfer(
                type = RecipientType.REPEAT_TRANSFER,
                id = repeatToken,
            ),
            message = message?.message,
            tmxSessionId = response.tmxSessionId
        ),
        amount = message?.amount,
        tmxSessionId = response.tmxSessionId,
        referrerInfo = ReferrerInfo("Favorites"),
    )
}

@Suppress("UNCHECKED_CAST")
fun processStateContentActionEdit(state: FavoritesViewState.Content): Triple<FavoritesViewState, Command<*, Favorites.Action>?, FavoritesEffect?> {
    // Edit mode with a changed order means this click is the save; otherwise the click toggles
    // edit mode.
    return if (state.isEditMode && state.resortedItems.isNotEmpty()) {
        // It is first action after clicking save button.
        // We move to Saving state and start command to save new indexes to back-end
        val nextState = FavoritesViewState.UpdateWithProgressWithSelectedItem(state)
        val saveCommand = SaveFavoritesIndexesCommand(::transformSaveFavorites, state.resortedItems)
        Triple(nextState, saveCommand, null)
    } else {
        val nextState = state
        // The third argument flips edit mode, so the same action enters and leaves it.
        val setIndexesModeCommand = PrepareFavoritesIndexesCommand(::transformEditFavorites, state.list, !state.isEditMode)

        return Triple(nextState, setIndexesModeCommand, null)
    }
}

@Suppress("UNCHECKED_CAST")
fun processStateContentActionLoadMore(state: FavoritesViewState.Content): Triple<FavoritesViewState, Command<*, Favorites.Action>?, FavoritesEffect?> {
    // A null cursor means the last page was already received, and a page in flight must not be
    // requested twice.
    return if (state.isPageLoadingProgress || state.after == null) {
        // Already loading or last page
        Triple(state, null, null)
    } else {
        // Show progress item for start loading new page
        val newState = state.copy(
            list = (state.list + ProgressFavoriteItem).toMutableList(),
            isPageLoadingProgress = true,
            isClearItemsAfterLoading = false
        )

        val command = GetFavoritesCommand(::transformGetFavoritesResponse, state.after)

        return Triple(newState, command, null)
    }
}

@Suppress("UNCHECKED_CAST")
fun processStateContentActionSelectItem(state: FavoritesViewState.Content, action: Favorites.Action.SelectItem): Triple<FavoritesViewState, Command<*, Favorites.Action>?, FavoritesEffect?> {
    val nextViewStateWithCommand = when {
        // Order matters: the token checks for TRANSFER and PAYMENT must come before the
        // blank-token branch, or repeatable items would open the portal-only dialog.
        action.item.type == FavoriteType.TRANSFER && !action.item.repeatToken.isNullOrEmpty() -> {
            val showProgress = FavoritesViewState.ContentProgress(state)
            // The enclosing condition already proved the token non-empty, so requireNotNull cannot
            // throw here.
            val showTransferCommand = GetTransferOptionsCommand(::transformRepeatTransferOptionResponse, requireNotNull(action.item.repeatToken))
            showProgress to showTransferCommand
        }
        action.item.type == FavoriteType.PAYMENT && !action.item.repeatToken.isNullOrEmpty() -> {
            val showProgress = FavoritesViewState.ContentProgress(state)
            val loadOptionsCommand = GetRepeatPaymentOptionsCommand(::transformRepeatPaymentOptionsResponse, action.item.repeatToken, action.item.title)
            showProgress to loadOptionsCommand
        }
        action.item.type == FavoriteType.UNSUPPORTED -> {
            val showUnsupportedDialog = FavoritesViewState.UnsupportedOperationDialog(state, action.item)
            showUnsupportedDialog to null
        }
        // Reached only when the type is neither UNSUPPORTED nor a TRANSFER or PAYMENT with a
        // token, so a blank token here means the operation can only be repeated outside the app.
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

    return Triple(nextViewStateWithCommand.first, nextViewStateWithCommand.second, null)
}

fun processStateContentActionRemoveItem(state: FavoritesViewState.UpdateWithProgressWithSelectedItem): Triple<FavoritesViewState, Command<*, Favorites.Action>?, FavoritesEffect?> {
    // A null selected item leaves the list as it was; removing the last item moves to Empty rather
    // than an empty Content.
    val newList = state.item?.let { state.content.list - it } ?: state.content.list
    val newState = if (newList.isEmpty()) {
        FavoritesViewState.Empty
    } else {
        FavoritesViewState.Content(newList.toMutableList())
    }

    // Refresh is emitted on both branches so the list is reloaded from the server after a removal.
    return Triple(newState, null, FavoritesEffect.Refresh)
}

@Suppress("UNCHECKED_CAST", "LocalVariableName")
fun transformRemoveFavoriteResponse(response: Response<DeleteFavoriteResult>): Favorites.Action {
    return when (response) {
        is Response.Success -> Favorites.Action.DeleteFavoritesSuccess
        is Response.Failure -> Favorites.Action.DeleteFavoriteFailure(response.error)
    }
}

fun transformEditFavorites(items: List<FavoriteItem>): Favorites.Action {
    return Favorites.Action.UpdateItems(items = items)
}

fun transformGetFavoritesResponse(response: Response<FavoritesGetSuccessResponse>): Favorites.Action {
    return when (response) {
        is Response.Success -> {
            // An empty page becomes its own action so the screen can show the empty state instead
            // of an empty list.
            if (response.value.items.isEmpty()) {
                Favorites.Action.GetFavoritesEmptyResponse
            } else {
                Favorites.Action.GetFavoritesSuccess(response.value.items, response.value.after)
            }
        }
        is Response.Failure -> Favorites.Action.GetFavoritesFailure(error = response.error)
    }
}

fun transformFavoriteActionResponse(response: CommandsHolder): Favorites.Action {
    return when (response) {
        is PaymentParamsRepositoryLoadFailed -> {
            Favorites.Action.LoadPaymentOptionsFailure(failure = response.failure)
        }
        is PaymentParamsRepositoryLoaded -> {
            Favorites.Action.OpenShowcaseParameters(response.paymentParamsRepository)
        }
    }
}

fun transformLoadedFavorites(items: List<FavoriteItem>): Favorites.Action {
    return Favorites.Action.ShowItems(items)
}

fun transformRepeatFavoriteParameters(repeatFavoriteParameters: RepeatFavoriteParameters): Favorites.Action {
    return when (repeatFavoriteParameters.type) {
        RepeatFavoriteParametersType.PAYMENT_PARAMETERS -> {
            Favorites.Action.LoadPaymentOptions(
                repeatPaymentOptions = repeatFavoriteParameters.repeatPaymentOptions,
                params = repeatFavoriteParameters.paymentParameters,
                title = repeatFavoriteParameters.title,
            )
        }
        RepeatFavoriteParametersType.SHOWCASE -> {
            Favorites.Action.OpenShowcase(
                repeatPaymentOptions = repeatFavoriteParameters.repeatPaymentOptions,
                paymentParameters = repeatFavoriteParameters.paymentParameters,
                scid = repeatFavoriteParameters.scid,
            )
        }
        RepeatFavoriteParametersType.MOBILE -> {
            Favorites.Action.OpenMobile(
                repeatPaymentOptions = repeatFavoriteParameters.repeatPaymentOptions,
                paymentParameters = repeatFavoriteParameters.paymentParameters,
            )
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun transformRepeatPaymentOptionsResponse(pair: Pair<Response<RepeatPaymentOptionsSuccessResponse>, String>): Favorites.Action {
    return when (val result = pair.first) {
        is Response.Failure ->  Favorites.Action.RepeatPaymentOptionsFailure(result.error)
        is Response.Success ->  Favorites.Action.RepeatPaymentOptionsSuccess(result.value.items, result.value.paymentParameters, pair.second)
    }
}

@Suppress("UNCHECKED_CAST")
fun transformRepeatTransferOptionResponse(pair: Pair<Response<TransferOptionsRepositoryResponse>, String>): Favorites.Action {
    // The token is carried beside the response because the bundle needs it as the recipient id for
    // the repeat transfer.
    val repeatToken: String = pair.second
    return when (val result = pair.first) {
        is Response.Failure -> Favorites.Action.ShowError(result.error)
        is Response.Success -> {
            val transferParamsBundle = createRepeatTransferBundle(result.value, repeatToken)

            Favorites.Action.OpenTransfer(transferParamsBundle)
        }
    }
}

fun transformSaveFavorites(response: Response<FavoritesEditIndexResponse>): Favorites.Action {
    return when (response) {
        is Response.Success -> Favorites.Action.ResortFavoriteSuccess
        is Response.Failure -> Favorites.Action.ResortFavoriteFailure(response.error)
    }
}
