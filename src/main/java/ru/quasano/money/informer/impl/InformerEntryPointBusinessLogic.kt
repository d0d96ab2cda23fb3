/*
 * Drives the informer entry point as a state machine. invoke dispatches on the current content to
 * one handler per state, and each handler maps the action to an Out holding the next content plus
 * the suspend inputs and outputs to run. Dismiss or Refresh moves Empty or either content state to
 * Loading, and load results move Loading to SingleContent or MultiContent, or back to Empty on
 * OpenInformerError. Open actions in the two content states keep the state and emit one output
 * through the shared effect helper. Every helper object built here receives this reducer, whose
 * callbacks and interactor are public vals.
 */
package ru.quasano.money.informer.impl

import informer.flow.InformerActions
import informer.action.InformerAction
import informer.action.InformerContent
import informer.action.InformerEffect
import informer.action.showAllInformers
import informer.action.showCancel
import informer.action.showDismiss
import informer.action.showError
import informer.action.showOpenFullIdentification
import informer.action.showOpenOperationAuthentication
import informer.action.showSingleContent
import informer.action.showSingleError
import informer.action.showSingleSupportPopupDialog
import informer.action.showSupportPopupDialog
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reducer of the informer entry point: maps the current state and an incoming action
 * to the next state together with the inputs and effects to run.
 */
class InformerEntryPointBusinessLogic(
    val showState: suspend (InformerContent) -> InformerAction,
    val showEffect: suspend (InformerEffect) -> Unit,
    val source: suspend () -> InformerAction,
    val interactor: InformerActions
) : (InformerContent, InformerAction) -> Out<InformerContent, InformerAction> {

    /**
     * The when has no else branch, so a new InformerContent subtype will not compile until it gets
     * a handler here.
     */
    override fun invoke(
        state: InformerContent,
        action: InformerAction
    ): Out<InformerContent, InformerAction> =
        when (state) {
            is InformerContent.Empty -> handleEmpty(state, action)
            is InformerContent.Loading -> handleLoading(state, action)
            is InformerContent.SingleContent -> handleSingleContent(state, action)
            is InformerContent.MultiContent -> handleMultiContent(state, action)
        }

    /**
     * Empty is the state before the first load and after a failed one. Only a reload request and
     * load results are handled; a reload shows Loading while the interactor loads.
     */
    private fun handleEmpty(
        state: InformerContent.Empty,
        action: InformerAction
    ): Out<InformerContent, InformerAction> = when (action) {
        is InformerAction.Dismiss,
        is InformerAction.Refresh -> Out(InformerContent.Loading) {
            // Inside the Out block, `this` is the block receiver, so the reducer itself has to be
            // named through the qualified this@ label.
            input(LoadingShowState(this@InformerEntryPointBusinessLogic, this)::invoke)
            // Dismiss and Refresh share this branch, so from Empty both start a load in the same
            // way.
            input(ErrorRefresh(this@InformerEntryPointBusinessLogic)::invoke)
        }
        is InformerAction.LoadSingleContentSuccess -> Out(InformerContent.SingleContent(action.informer)) {
            // Load results are taken from Empty too, not only from Loading, so a result that
            // arrives after a failure still replaces Empty.
            input(SingleContentShowState(this@InformerEntryPointBusinessLogic, this)::invoke)
        }
        is InformerAction.LoadMultiContentSuccess -> Out(InformerContent.MultiContent(action.informerList)) {
            // A multi-content result from Empty is built with the same MultiContentShowState
            // helper that handleLoading uses.
            input(MultiContentShowState(this@InformerEntryPointBusinessLogic, this)::invoke)
        }
        else -> Out.skip(state, source)
    }

    /**
     * While loading, load results replace the state and a failed load falls back to Empty with an
     * error message; a repeated reload request only loads again.
     */
    private fun handleLoading(
        state: InformerContent.Loading,
        action: InformerAction
    ): Out<InformerContent, InformerAction> = when (action) {
        is InformerAction.LoadSingleContentSuccess -> Out(InformerContent.SingleContent(action.informer)) {
            // From Loading, this uses the same SingleContentShowState helper as the Empty branch,
            // not the SingleTo variants chosen in handleSingleContent.
            input(SingleContentShowState(this@InformerEntryPointBusinessLogic, this)::invoke)
        }
        is InformerAction.LoadMultiContentSuccess -> Out(InformerContent.MultiContent(action.informerList)) {
            // The informerList is stored as it arrives; an empty list still yields MultiContent
            // here.
            input(MultiContentShowState(this@InformerEntryPointBusinessLogic, this)::invoke)
        }
        is InformerAction.OpenInformerError -> Out(InformerContent.Empty) {
            // The state becomes Empty, so a later Dismiss or Refresh goes through handleEmpty and
            // starts a new load.
            input(ErrorShowState(this@InformerEntryPointBusinessLogic, this)::invoke)
            // showError gets the reducer and the failing action; this output runs besides the
            // ErrorShowState input.
            output { showError(this@InformerEntryPointBusinessLogic, action) }
        }
        is InformerAction.Dismiss,
        is InformerAction.Refresh -> Out(state) {
            // Unlike Empty, a reload while loading keeps the Loading state and only registers
            // source and LoadingRefresh again.
            input(source)
            // LoadingRefresh receives only the reducer, with no block receiver, unlike the
            // ShowState helpers.
            input(LoadingRefresh(this@InformerEntryPointBusinessLogic)::invoke)
        }
        else -> Out.skip(state, source)
    }

    /**
     * One informer shown. A tap on it (Close) asks the interactor for the informer's action; the
     * open actions that come back become effects for the screen, the state stays as it is.
     */
    private fun handleSingleContent(
        state: InformerContent.SingleContent,
        action: InformerAction
    ): Out<InformerContent, InformerAction> = when (action) {
        is InformerAction.LoadSingleContentSuccess -> Out(InformerContent.SingleContent(action.informer)) {
            // Replacing one informer with another uses a separate SingleTo helper, so the
            // transition's origin decides which show-state input runs.
            input(SingleToSingleContentShowState(this@InformerEntryPointBusinessLogic, this)::invoke)
        }
        is InformerAction.LoadMultiContentSuccess -> Out(InformerContent.MultiContent(action.informerList)) {
            // Moving from one informer to a group uses SingleToMultiContentShowState instead of
            // the plain MultiContentShowState.
            input(SingleToMultiContentShowState(this@InformerEntryPointBusinessLogic, this)::invoke)
        }
        is InformerAction.Dismiss,
        is InformerAction.Refresh -> Out(InformerContent.Loading) {
            // Here the loading display is requested through showSingleContent with the reducer and
            // the block receiver.
            input { showSingleContent(this@InformerEntryPointBusinessLogic, this) }
            // SingleContentRefresh gets only the reducer; the next content will come in as a Load
            // result handled by handleLoading.
            input(SingleContentRefresh(this@InformerEntryPointBusinessLogic)::invoke)
        }
        is InformerAction.Close -> Out(state) {
            // The state stays SingleContent; source is registered first, as in the effect helper.
            input(source)
            // SingleContentDismissAction receives the whole current state, so it can read the
            // shown informer.
            input(SingleContentDismissAction(this@InformerEntryPointBusinessLogic, state)::invoke)
        }
        is InformerAction.SelectedWalletBlockedInformer -> Out(state) {
            // The tapped-informer action itself is passed on, not the state.
            input(source)
            input(SingleContentTapAction(this@InformerEntryPointBusinessLogic, action)::invoke)
        }
        is InformerAction.SelectInformerByModel -> Out(state) {
            // As elsewhere in this handler, source is registered before the action-specific input.
            input(source)
            // The single shown informer is wrapped in a one-element list; the model from the
            // action is not checked against it here.
            input { interactor.showAction(action.model, listOf(state.informer)) }
        }
        is InformerAction.OpenInformerError -> effect(state) { showSingleError(this, action) }
        is InformerAction.OpenFullIdentification -> effect(state, FullIdentificationEffect(this, action)::invoke)
        is InformerAction.OpenOperationAuthentication ->
            effect(state, OperationAuthenticationEffect(this, action)::invoke)
        is InformerAction.OpenOperationsAuthentication -> effect(state, CancelEffect(this)::invoke)
        is InformerAction.OpenSupportDialog -> effect(state) { showSingleSupportPopupDialog(this, action) }
        is InformerAction.OpenWalletBlocked -> effect(state, WalletBlockedEffect(this, action)::invoke)
        is InformerAction.OpenSupportChat -> effect(state, SingleContentDoneEffect(this)::invoke)
        is InformerAction.OpenOTPPushCode -> effect(state, OtpPushCodeEffect(this, action)::invoke)
        is InformerAction.OpenPeriodicIdentification -> effect(state, RetryEffect(this)::invoke)
        is InformerAction.OpenZaltaFenPersonalDataScreen -> effect(state, BackEffect(this)::invoke)
        is InformerAction.OpenUncompletedOperations -> effect(state, HideEffect(this)::invoke)
        is InformerAction.OpenMiteRo -> effect(state, SingleContentRefreshEffect(this)::invoke)
        is InformerAction.Retry -> effect(state, DismissEffect(this)::invoke)
        is InformerAction.OpenPrepaid -> effect(state, OpenUrlEffect(this, action.url)::invoke)
        is InformerAction.OpenTechnicalNoticeFromSupport ->
            effect(state, OpenUrlEffect(this, action.url!!)::invoke)
        else -> Out.skip(state, source)
    }

    /**
     * Several informers shown as one group. A tap on the group (Back) shows all of them, a choice in
     * that list asks the interactor for the chosen informer's action; open actions become effects.
     */
    private fun handleMultiContent(
        state: InformerContent.MultiContent,
        action: InformerAction
    ): Out<InformerContent, InformerAction> = when (action) {
        is InformerAction.LoadSingleContentSuccess -> Out(InformerContent.SingleContent(action.informer)) {
            // From MultiContent, a load result is shown through inline calls instead of the
            // ShowState helper classes used by the other handlers.
            input { showSingleContentState(this) }
        }
        is InformerAction.LoadMultiContentSuccess -> Out(InformerContent.MultiContent(action.informerList)) {
            // A new group replaces the old list whole; nothing is merged with state.informerList.
            input { showMultiContentState(this) }
        }
        is InformerAction.Dismiss,
        is InformerAction.Refresh -> Out(InformerContent.Loading) {
            // Dismiss and Refresh leave the group and switch to Loading, the same as in the other
            // states.
            input { showLoadingState(this) }
            // Later load results are handled by handleLoading, because the state is already
            // Loading.
            input { refreshInformers() }
        }
        is InformerAction.Back -> effect(state) { showAllInformers(this, state) }
        is InformerAction.SelectInformerByModel -> Out(state) {
            // The reducer, the action and the current group all go to MultiContentShowAction
            // below.
            input(source)
            // The current state is passed so that the selection is made against the shown
            // informerList.
            input(MultiContentShowAction(this@InformerEntryPointBusinessLogic, action, state)::invoke)
        }
        is InformerAction.SelectedWalletBlockedInformer -> Out(state) {
            // As in the single-content case, the state is kept and source is registered first.
            input(source)
            // The tap is handled by a direct call with the action, not by the
            // SingleContentTapAction helper.
            input { tapWalletBlockedInformer(action) }
        }
        is InformerAction.OpenInformerError -> effect(state) { showError(this, action) }
        is InformerAction.OpenFullIdentification -> effect(state) { showOpenFullIdentification(this, action) }
        is InformerAction.OpenOperationAuthentication ->
            effect(state) { showOpenOperationAuthentication(this, action) }
        is InformerAction.OpenOperationsAuthentication -> effect(state) { showCancel(this) }
        is InformerAction.OpenSupportDialog -> effect(state) { showSupportPopupDialog(this, action) }
        is InformerAction.OpenWalletBlocked -> effect(state) { showWalletBlockedDialog(action) }
        is InformerAction.OpenSupportChat -> effect(state, DoneEffect(this)::invoke)
        is InformerAction.OpenOTPPushCode -> effect(state) { showOtpPushCodeDialog(action) }
        is InformerAction.OpenPeriodicIdentification -> effect(state) { showRetry() }
        is InformerAction.OpenZaltaFenPersonalDataScreen -> effect(state) { showBack() }
        is InformerAction.OpenUncompletedOperations -> effect(state) { showHide() }
        is InformerAction.OpenMiteRo -> effect(state, RefreshEffect(this)::invoke)
        is InformerAction.Retry -> effect(state) { showDismiss(this) }
        is InformerAction.OpenPrepaid -> effect(state, OpenUrlEffect(this, action.url)::invoke)
        is InformerAction.OpenTechnicalNoticeFromSupport ->
            effect(state, OpenUrlEffect(this, action.url!!)::invoke)
        else -> Out.skip(state, source)
    }

    /**
     * Keeps [state], waits for the next action from `source` and hands one effect to the screen.
     */
    private fun effect(state: InformerContent, show: suspend () -> Unit): Out<InformerContent, InformerAction> =
        Out(state) {
            // Every open action in both content states goes through here, so each one keeps the
            // state unchanged.
            input(source)
            // show is passed as is; it runs as an output, so it sends no action back into the
            // reducer.
            output(show)
        }
}
