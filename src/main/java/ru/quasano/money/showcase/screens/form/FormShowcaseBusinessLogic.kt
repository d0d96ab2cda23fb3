/*
 * Reduces a form showcase screen: from the current ContentState and an incoming FormShowcaseAction
 * it builds an Out with the next state and suspended blocks. invoke dispatches on the kind of
 * state, and each handler then branches on the action type. Unmatched actions go to Out.skip with
 * source. The blocks push the new state through showState, ask source for the next action, call
 * the repository, or emit a one-off effect through output.
 */
package ru.quasano.money.showcase.screens.form

import ru.quasano.money.showcase.legacy.ShowcaseContext
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import showcase.form.ShowcaseRepository
import showcase.state.ContentState
import showcase.state.FormShowcaseEffect
import showcase.state.FormShowcaseAction

/**
 * showState renders a state and returns an action, showEffect delivers one-off effects, and source
 * supplies the next action when a branch has nothing else to wait for.
 */
internal class FormShowcaseBusinessLogic(
    val showState: suspend (ContentState) -> FormShowcaseAction,
    val showEffect: suspend (FormShowcaseEffect) -> Unit,
    val source: suspend ()->FormShowcaseAction,
    val interactor: ShowcaseRepository
) : (ContentState, FormShowcaseAction) -> Out<ContentState, FormShowcaseAction> {

    override fun invoke(
        state: ContentState,
        action: FormShowcaseAction
    ): Out<ContentState, FormShowcaseAction> {
        // This is a when expression with no else branch, so a new ContentState subtype needs its
        // own branch here.
        return when (state) {
            is ContentState.Empty -> handleLoading(state, action)
            is ContentState.Content2 -> handleContent(state, action)
            is ContentState.Error -> handleError(state, action)
        }
    }

    private fun handleLoading(
        state: ContentState.Empty, action: FormShowcaseAction
    ): Out<ContentState, FormShowcaseAction> {
        return when {
            // Leaving Empty, the whole Content2 comes from the action, including scid, unlike the
            // same action in handleContent.
            action is FormShowcaseAction.UpdateShowcase -> {
                Out(
                    ContentState.Content2(
                        context = action.context,
                        isValid = action.isValid,
                        scid = action.scid,
                        errors = action.errors
                    ), {
                        // The action returned by showState is fed back as the next input.
                        input { showState(this.state) }
                    })
            }
            action is FormShowcaseAction.ErrorLoad -> {
                Out(
                    ContentState.Error(
                        error = action.error
                    ), {
                        // The rendered error state waits for its next action from showState.
                        input { showState(this.state) }
                    })
            }
            else -> Out.skip(state, source)
        }
    }
    private fun handleError(
        state: ContentState.Error,
        action: FormShowcaseAction
    ): Out<ContentState, FormShowcaseAction> {
        return when {
            // Retrying from Error drops back to Empty before anything else happens.
            action is FormShowcaseAction.LoadShowcase -> {
                Out(
                    ContentState.Empty, {
                        input { showState(this.state) }
                        // Whatever submitForm returns arrives while the state is Empty, so
                        // handleLoading processes it.
                        input { interactor.submitForm(action.scid, action.formParameters) }
                    })
            }
            else -> {
                Out.skip(state, source)
            }
        }
    }

    private fun handleContent(
        state: ContentState.Content2,
        action: FormShowcaseAction
    ): Out<ContentState, FormShowcaseAction> {
        return when {
            // Only handled in Content2, where a later update cannot replace the form's scid.
            action is FormShowcaseAction.UpdateShowcase -> {
                // the current scid is kept, the rest comes from the action
                Out(ContentState.Content2(
                    context = action.context,
                    isValid = action.isValid,
                    scid = state.scid,
                    errors = action.errors
                ),
                    {
                        input { showState(this.state) }
                    })
            }
            // Idle keeps the state and asks the repository to load using the stored context,
            // errors and scid.
            action is FormShowcaseAction.Idle -> {
                Out(
                    state, {
                        input { source() }
                        input { interactor.loadShowcase(state.context, state.errors, state.scid) }
                    })
            }
            // Adding an error passes the current errors plus the new one to the repository rather
            // than changing the state here.
            action is FormShowcaseAction.AddError -> {
                Out(
                    state, {
                        input { source() }
                        input {
                            interactor.showError(
                                state.context,
                                state.errors,
                                action.error,
                                state.scid
                            )
                        }
                    })
            }
            // CheckValid names a single error to dismiss, again delegated to the repository.
            action is FormShowcaseAction.CheckValid -> {
                Out(
                    state, {
                        input { source() }
                        input {
                            interactor.dismissError(
                                state.context,
                                state.errors,
                                action.errorName,
                                state.scid
                            )
                        }
                    })
            }
            action is FormShowcaseAction.CompleteForm -> {
                Out(
                    state, {
                        input { source() }
                        // Completion is a one-off effect, so the state stays as it is.
                        output { showEffect(FormShowcaseEffect.Complete(action.params)) }
                    })
            }
            action is FormShowcaseAction.NextActionFail -> {
                // This call runs during reduction, before the Out is built, and it mutates the
                // context object held by the current Content2.
                state.context.setState(ShowcaseContext.State.INVALID_PARAMS)
                Out(
                    state, {
                        input { source() }
                    })
            }
            else -> {
                // Unknown actions leave Content2 untouched and wait for the next action from
                // source.
                Out.skip(state, source)
            }
        }
    }

}
