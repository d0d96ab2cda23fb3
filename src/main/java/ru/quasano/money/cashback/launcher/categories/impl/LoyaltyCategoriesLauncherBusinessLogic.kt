/*
 * Implements a state machine for a cashback categories launcher as a function that takes the
 * current CategoriesState and an incoming MonthCategoriesAction and returns an Out holding the
 * next state. Each state and action pair is matched by hand, and any pair not listed falls to
 * Out.skip with the unchanged state and the source. Follow-up actions come from input blocks:
 * showState returns an action for a state, interactor.loadAction is asked for one, and source
 * supplies the next one when nothing else does. Effects go through showEffect in output blocks,
 * which return Unit and so yield no action.
 */
package ru.quasano.money.cashback.launcher.categories.impl

import app.cashback.SeldaDor
import app.cashback.MonthCategoriesAction
import app.categories.source.CategoryActionSource
import ru.quasano.money.cashback.launcher.categories.CategoriesState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reduces the launcher state with an incoming action into the next state and its inputs and outputs.
 */
class LoyaltyCategoriesLauncherBusinessLogic(
    val showState: suspend (CategoriesState) -> MonthCategoriesAction,
    val showEffect: suspend (SeldaDor) -> Unit,
    val source: suspend () -> MonthCategoriesAction,
    val interactor: CategoryActionSource
) : (CategoriesState, MonthCategoriesAction) -> Out<CategoriesState, MonthCategoriesAction> {

    /**
     * The isNeedOpenCategoriesChoice flag travels across states: Refresh sets it, Retry in Empty
     * clears it, and Error, Loading and Empty pass it on until a load success hands it to
     * ChooseCategories. Example: Error(f, true) with Empty gives Loading(true), and a later
     * MonthCategoriesLoadSuccess(cats, false) gives Content(cats, false) and the effect
     * ChooseCategories(false, true).
     */
    override fun invoke(
        state: CategoriesState,
        action: MonthCategoriesAction
    ): Out<CategoriesState, MonthCategoriesAction> = when (state) {
        is CategoriesState.Error -> when (action) {
            is MonthCategoriesAction.Empty -> Out(
                CategoriesState.Loading(state.isNeedOpenCategoriesChoice)
            ) {
                // this.state is qualified, so it is read from the builder's receiver rather than
                // from the incoming Error parameter.
                input { showState(this.state) }
                // Loading has branches for MonthCategoriesLoadSuccess and Fail, the two outcomes
                // this load is matched against.
                input { interactor.loadAction() }
            }
            is MonthCategoriesAction.Refresh -> Out(state.copy(isNeedOpenCategoriesChoice = true)) {
                // Refresh keeps the failure and only raises the flag, so a later successful load
                // passes true to ChooseCategories.
                input { showState(this.state) }
            }
            is MonthCategoriesAction.Loading -> Out(state) {
                // The Idle effect is a side effect with no resulting action, so input(source)
                // is what keeps the loop fed with the next action.
                output { showEffect(SeldaDor.Idle) }
                input(source)
            }
            is MonthCategoriesAction.Dismissed -> Out(
                CategoriesState.Loading(state.isNeedOpenCategoriesChoice)
            ) {
                input { showState(this.state) }
                // Dismissed leads to the same reload as Empty in this state.
                input { interactor.loadAction() }
            }
            else -> Out.skip(state, source)
        }
        is CategoriesState.Content -> when (action) {
            is MonthCategoriesAction.CashbackSelect -> Out(state) {
                // Only Content and ProcessContent open cashback details; every other state skips
                // CashbackSelect.
                output { showEffect(SeldaDor.OpenCashbackDetails(action.data)) }
                input(source)
            }
            is MonthCategoriesAction.Refresh -> Out(state) {
                // A refresh in Content offers the category choice for the list already on
                // screen rather than reloading it.
                output { showEffect(SeldaDor.ChooseCategories(state.hasChoosableCategories)) }
                input(source)
            }
            is MonthCategoriesAction.Loading -> Out(state) {
                output { showEffect(SeldaDor.Idle) }
                input(source)
            }
            is MonthCategoriesAction.Empty -> Out(CategoriesState.Loading()) {
                // Loading() is built with its default arguments, so no choice flag is carried over
                // from Content.
                input { showState(this.state) }
                input { interactor.loadAction() }
            }
            is MonthCategoriesAction.Dismissed -> Out(
                CategoriesState.ProcessContent(state.categories, state.hasChoosableCategories)
            ) {
                // The current categories stay in ProcessContent while the reload runs, so
                // CashbackSelect and Refresh still work on them in the meantime.
                input { showState(this.state) }
                input { interactor.loadAction() }
            }
            else -> Out.skip(state, source)
        }
        is CategoriesState.Empty -> when (action) {
            is MonthCategoriesAction.MonthCategoriesLoadSuccess -> Out(
                CategoriesState.Content(action.categories, action.hasChoosableCategories)
            ) {
                // Success from Empty goes straight to Content without passing through Loading; the
                // choice effect is an output, so only showState returns an action.
                input { showState(this.state) }
                // The choice flag is read from the Empty state left behind, not the new Content
                // state.
                output { showEffect(SeldaDor.ChooseCategories(action.hasChoosableCategories, state.isNeedOpenCategoriesChoice)) }
            }
            is MonthCategoriesAction.Fail -> Out(
                CategoriesState.Error(action.failure, state.isNeedOpenCategoriesChoice)
            ) {
                // Fail copies the flag into Error, so a reload started from Error keeps it.
                input { showState(this.state) }
            }
            is MonthCategoriesAction.Refresh -> Out(state.copy(isNeedOpenCategoriesChoice = true)) {
                input { showState(this.state) }
            }
            is MonthCategoriesAction.Loading -> Out(state) {
                output { showEffect(SeldaDor.Idle) }
                input(source)
            }
            is MonthCategoriesAction.Retry -> Out(state.copy(isNeedOpenCategoriesChoice = false)) {
                // Retry here clears the flag, the reverse of Refresh.
                input { showState(this.state) }
            }
            is MonthCategoriesAction.Empty -> Out(CategoriesState.Loading(state.isNeedOpenCategoriesChoice)) {
                // In this branch the load request is queued before showState, the opposite order
                // to the other reload branches.
                input { interactor.loadAction() }
                input { showState(this.state) }
            }
            is MonthCategoriesAction.Dismissed -> Out(state) {
                // Empty is kept while the load runs, and its own success and Fail branches take
                // the result.
                input { interactor.loadAction() }
                input(source)
            }
            else -> Out.skip(state, source)
        }
        is CategoriesState.Loading -> when (action) {
            is MonthCategoriesAction.MonthCategoriesLoadSuccess -> Out(
                CategoriesState.Content(action.categories, action.hasChoosableCategories)
            ) {
                input { showState(this.state) }
                output { showEffect(SeldaDor.ChooseCategories(action.hasChoosableCategories, state.isNeedOpenCategoriesChoice)) }
            }
            is MonthCategoriesAction.Fail -> Out(
                CategoriesState.Error(action.failure, state.isNeedOpenCategoriesChoice)
            ) {
                input { showState(this.state) }
            }
            is MonthCategoriesAction.Refresh -> Out(state.copy(isNeedOpenCategoriesChoice = true)) {
                input { showState(this.state) }
            }
            is MonthCategoriesAction.Retry -> Out(CategoriesState.Empty(state.isNeedOpenCategoriesChoice)) {
                // Retry during a load returns to Empty and keeps the choice flag.
                input { showState(this.state) }
            }
            is MonthCategoriesAction.Loading -> Out(state) {
                output { showEffect(SeldaDor.Idle) }
                input(source)
            }
            else -> Out.skip(state, source)
        }
        is CategoriesState.ProcessContent -> when (action) {
            is MonthCategoriesAction.MonthCategoriesLoadSuccess -> Out(
                CategoriesState.Content(action.categories, action.hasChoosableCategories)
            ) {
                // The list is replaced, but unlike the Empty and Loading success branches no
                // ChooseCategories effect is emitted.
                input { showState(this.state) }
            }
            is MonthCategoriesAction.Retry -> Out(CategoriesState.Empty()) {
                // Empty() uses its defaults, so the choice flag is not carried over from
                // ProcessContent.
                input { showState(this.state) }
            }
            is MonthCategoriesAction.Loading -> Out(state) {
                output { showEffect(SeldaDor.Idle) }
                input(source)
            }
            is MonthCategoriesAction.Refresh -> Out(state) {
                output { showEffect(SeldaDor.ChooseCategories(state.hasChoosableCategories)) }
                input(source)
            }
            is MonthCategoriesAction.CashbackSelect -> Out(state) {
                output { showEffect(SeldaDor.OpenCashbackDetails(action.data)) }
                input(source)
            }
            is MonthCategoriesAction.Fail -> Out(
                CategoriesState.Content(state.categories, state.hasChoosableCategories)
            ) {
                // Fail falls back to Content with the categories still held and emits Closed
                // instead of entering Error. Example: ProcessContent(cats, true) with Fail gives
                // Content(cats, true).
                input { showState(this.state) }
                output { showEffect(SeldaDor.Closed) }
            }
            else -> Out.skip(state, source)
        }
    }
}
