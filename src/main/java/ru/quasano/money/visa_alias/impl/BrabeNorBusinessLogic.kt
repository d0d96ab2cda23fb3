/*
 * Acts as the reducer of a card-dialog state machine: each incoming action is handled by a
 * function picked by the current state, and that function returns an Out holding the next state
 * and suspend blocks. Output blocks emit one-shot effects (hints, URLs, errors) through
 * showEffect, while input blocks yield the next action from showState, the interactor or source.
 * The three dialog states keep the Enabled state they were opened from as cachedState. CardsRetry
 * and ChangeDefaultCard restore it, and CardsRefresh seeds Loading with its data while an
 * interactor call runs. Any action a state does not handle goes to Out.skip with the unchanged
 * state and source.
 */
package ru.quasano.money.visa_alias.impl

import app.resources.second.CardDialogState
import app.resources.second.CardDialogState.BoundCardDialog
import app.resources.second.CardDialogState.ClosedDialog
import app.resources.second.CardDialogState.DisableDialog
import app.resources.second.CardDialogState.DismissedDialog
import app.resources.second.CardDialogState.Enabled
import app.resources.second.CardDialogState.HiddenDialog
import app.resources.second.CardDialogState.IdleDialog
import app.resources.second.CardDialogState.Loading
import app.resources.second.CardDialogState.SetDefaultCardDialog
import app.resources.second.BrabeNorAction
import app.resources.second.BrabeNorAction.AddCard
import app.resources.second.BrabeNorAction.CardsRefresh
import app.resources.second.BrabeNorAction.CardsRefreshed
import app.resources.second.BrabeNorAction.CardsLoading
import app.resources.second.BrabeNorAction.CardsRetry
import app.resources.second.BrabeNorAction.ChangeDefaultCard
import app.resources.second.BrabeNorAction.HideCardHint
import app.resources.second.BrabeNorAction.LoadCards
import app.resources.second.BrabeNorAction.LoadCardsSuccess
import app.resources.second.BrabeNorAction.OpenWebManager
import app.resources.second.BrabeNorAction.RemoveCard
import app.resources.second.BrabeNorAction.ResetCards
import app.resources.second.BrabeNorAction.ShowBoundCardError
import app.resources.second.BrabeNorAction.ShowBoundCardDialog
import app.resources.second.BrabeNorAction.ShowCardsEmpty
import app.resources.second.BrabeNorAction.ShowCardsLoadingError
import app.resources.second.BrabeNorAction.ShowDefaultCardHint
import app.resources.second.BrabeNorAction.ShowDisableError
import app.resources.second.BrabeNorAction.ShowEnableError
import app.resources.second.BrabeNorAction.ShowSetDefaultCardDialog
import app.resources.second.BrabeNorAction.ShowSetDefaultCardError
import app.resources.second.BrabeNorEffect
import brabenor.BrabeNorInteractor
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

// Inside the Out builders, this.state is the builder's new state, while a bare state is the handler's parameter.
class BrabeNorBusinessLogic(
    val showState: suspend (CardDialogState) -> BrabeNorAction,
    val showEffect: suspend (BrabeNorEffect) -> Unit,
    val source: suspend () -> BrabeNorAction,
    val interactor: BrabeNorInteractor
) : (CardDialogState, BrabeNorAction) -> Out<CardDialogState, BrabeNorAction> {
    /**
     * The when has no else branch, so it compiles only while every CardDialogState subtype is
     * listed, and a new subtype needs a branch here.
     */
    override fun invoke(
        state: CardDialogState,
        action: BrabeNorAction
    ) : Out<CardDialogState, BrabeNorAction> = when (state) {
        is Enabled -> handleEnabledState(state, action)
        is DismissedDialog -> handleEmptyState(state, action)
        is ClosedDialog -> handleInitEnabledState(state, action)
        is IdleDialog -> handleInitEnabledErrorState(state, action)
        is Loading -> handleLoadingState(state, action)
        is HiddenDialog -> handleDisabledState(state, action)
        is BoundCardDialog -> handleBoundCardDialogState(state, action)
        is DisableDialog -> handleDisableDialogState(state, action)
        is SetDefaultCardDialog -> handleSetDefaultCardDialog(state, action)
    }

    /**
     * Hint and URL actions keep the same Enabled object and only emit an effect. The dialog
     * actions wrap the current Enabled so that the dialog can return to it later.
     */
    private fun handleEnabledState(
        state: Enabled,
        action: BrabeNorAction
    ) : Out<CardDialogState, BrabeNorAction> = when (action) {
        is ShowDefaultCardHint -> Out(state) {
            output { showEffect(BrabeNorEffect.ShowDefaultCardHint(action.anchorViewPosition)) }
            // The state does not change here, so nothing is rendered, and the next action has to
            // come from source.
            input(source)
        }
        is HideCardHint -> Out(Loading(emptyList())) {
            // Loading starts with an empty list here, so a failure that rebuilds
            // Enabled(state.data) before getAliasState answers would show no cards.
            input { showState(this.state) }
            input { interactor.getAliasState() }
        }
        is OpenWebManager -> Out(state) {
            output { showEffect(BrabeNorEffect.OpenUrl(action.url)) }
            input(source)
        }
        is ShowSetDefaultCardDialog -> Out(SetDefaultCardDialog(state, action.cardId)) {
            // The action returned by rendering the dialog is what handleSetDefaultCardDialog
            // receives next, whether that is CardsRefresh, CardsRetry or ChangeDefaultCard.
            input { showState(this.state) }
        }
        is ShowBoundCardDialog -> Out(BoundCardDialog(state, action.cardId)) {
            input { showState(this.state) }
        }
        is ShowCardsEmpty -> Out(DisableDialog(state)) {
            input { showState(this.state) }
        }
        else -> Out.skip(state, source)
    }

    /**
     * IdleDialog is reached when ClosedDialog gets ShowCardsLoadingError. Only HideCardHint leaves
     * it, going back to ClosedDialog and querying the alias state again.
     */
    private fun handleInitEnabledErrorState(
        state: IdleDialog,
        action: BrabeNorAction
    ) : Out<CardDialogState, BrabeNorAction> = when (action) {
        is HideCardHint -> Out(ClosedDialog) {
            input { showState(this.state) }
            input { interactor.getAliasState() }
        }
        else -> Out.skip(state, source)
    }

    /**
     * ClosedDialog waits for the getAliasState result. On success Enabled takes the data from the
     * action, and on a loading error the state becomes IdleDialog.
     */
    private fun handleInitEnabledState(
        state: ClosedDialog,
        action: BrabeNorAction
    ) : Out<CardDialogState, BrabeNorAction> = when (action) {
        is LoadCardsSuccess -> Out(Enabled(action.data)) {
            input { showState(this.state) }
        }
        is ShowCardsLoadingError -> Out(IdleDialog) {
            input { showState(this.state) }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Loading receives the results of the interactor calls started by the other handlers. The data
     * it carries is what the error branches use to rebuild Enabled.
     */
    private fun handleLoadingState(
        state: Loading,
        action: BrabeNorAction
    ) : Out<CardDialogState, BrabeNorAction> = when (action) {
        is AddCard -> Out(HiddenDialog) {
            input { showState(this.state) }
        }
        is CardsRefreshed -> Out(state) {
            // CardsRefreshed, LoadCards and CardsLoading all keep Loading and ask for the alias
            // state again, with source as a second input.
            input { interactor.getAliasState() }
            input(source)
        }
        is LoadCardsSuccess -> Out(Enabled(action.data)) {
            input { showState(this.state) }
        }
        is ShowBoundCardError -> Out(Enabled(state.data)) {
            // Failures from the bound-card, disable and set-default flows show the error, then
            // return to Enabled with the cards that Loading kept.
            output { showEffect(BrabeNorEffect.ShowError(action.failure)) }
            input { showState(this.state) }
        }
        is LoadCards -> Out(state) {
            input { interactor.getAliasState() }
            input(source)
        }
        is ShowCardsLoadingError -> Out(Enabled(action.errorData)) {
            // This error action carries its own data, so Enabled is built from action.errorData
            // rather than state.data.
            input { showState(this.state) }
        }
        is ShowDisableError -> Out(Enabled(state.data)) {
            output { showEffect(BrabeNorEffect.ShowError(action.failure)) }
            input { showState(this.state) }
        }
        is ShowEnableError -> Out(HiddenDialog) {
            // This branch falls back to HiddenDialog, the state RemoveCard left when it called
            // turnOnAlias, rather than to Enabled.
            output { showEffect(BrabeNorEffect.ShowError(action.failure)) }
            input { showState(this.state) }
        }
        is ShowSetDefaultCardError -> Out(Enabled(state.data)) {
            output { showEffect(BrabeNorEffect.ShowError(action.failure)) }
            input { showState(this.state) }
        }
        is CardsLoading -> Out(state) {
            input { interactor.getAliasState() }
            input(source)
        }
        else -> Out.skip(state, source)
    }

    /**
     * From HiddenDialog, RemoveCard shows Loading with no cards and calls turnOnAlias, and the
     * Loading handler receives the outcome.
     */
    private fun handleDisabledState(
        state: HiddenDialog,
        action: BrabeNorAction
    ) : Out<CardDialogState, BrabeNorAction> = when (action) {
        is RemoveCard -> Out(Loading(emptyList())) {
            input { showState(this.state) }
            input { interactor.turnOnAlias() }
        }
        is OpenWebManager -> Out(state) {
            output { showEffect(BrabeNorEffect.OpenUrl(action.url)) }
            input(source)
        }
        else -> Out.skip(state, source)
    }

    /**
     * From DismissedDialog, ResetCards only switches to HiddenDialog, while HideCardHint reloads
     * through ClosedDialog.
     */
    private fun handleEmptyState(
        state: DismissedDialog,
        action: BrabeNorAction
    ) : Out<CardDialogState, BrabeNorAction> = when (action) {
        is ResetCards -> Out(HiddenDialog) {
            input { showState(this.state) }
        }
        is HideCardHint -> Out(ClosedDialog) {
            input { showState(this.state) }
            input { interactor.getAliasState() }
        }
        else -> Out.skip(state, source)
    }

    /**
     * All three dialog handlers share this shape. For example, a cached list of three cards gives
     * Loading(three cards), and a later ShowDisableError restores Enabled with those same three
     * cards.
     */
    private fun handleDisableDialogState(
        state: DisableDialog,
        action: BrabeNorAction
    ) : Out<CardDialogState, BrabeNorAction> = when (action) {
        is CardsRefresh -> Out(Loading(state.cachedState.data)) {
            input { showState(this.state) }
            input { interactor.turnOffAlias() }
        }
        is CardsRetry -> Out(state.cachedState) {
            // CardsRetry and ChangeDefaultCard both close the dialog by showing the cached Enabled
            // again, without an interactor call.
            input { showState(this.state) }
        }
        is ChangeDefaultCard -> Out(state.cachedState) {
            input { showState(this.state) }
        }
        else -> Out.skip(state, source)
    }

    /**
     * This handler differs from the other dialog handlers only in that CardsRefresh calls linkCard
     * with the dialog's cardId.
     */
    private fun handleBoundCardDialogState(
        state: BoundCardDialog,
        action: BrabeNorAction
    ) : Out<CardDialogState, BrabeNorAction> = when (action) {
        is CardsRefresh -> Out(Loading(state.cachedState.data)) {
            input { showState(this.state) }
            // Here state is the handler parameter, so cardId comes from BoundCardDialog even
            // though the builder's state is the new Loading, which has no card id.
            input { interactor.linkCard(state.cardId, true) }
        }
        is CardsRetry -> Out(state.cachedState) {
            input { showState(this.state) }
        }
        is ChangeDefaultCard -> Out(state.cachedState) {
            input { showState(this.state) }
        }
        else -> Out.skip(state, source)
    }

    /**
     * The cardId chosen when the dialog was opened is passed on to assignCardByDefault once the
     * user confirms with CardsRefresh.
     */
    private fun handleSetDefaultCardDialog(
        state: SetDefaultCardDialog,
        action: BrabeNorAction
    ) : Out<CardDialogState, BrabeNorAction> = when (action) {
        is CardsRefresh -> Out(Loading(state.cachedState.data)) {
            input { showState(this.state) }
            // Refresh confirms the new default card; the result comes back as CardsRefreshed
            // or ShowSetDefaultCardError while loading.
            input { interactor.assignCardByDefault(state.cardId, true) }
        }
        is CardsRetry -> Out(state.cachedState) {
            input { showState(this.state) }
        }
        is ChangeDefaultCard -> Out(state.cachedState) {
            input { showState(this.state) }
        }
        else -> Out.skip(state, source)
    }
}
