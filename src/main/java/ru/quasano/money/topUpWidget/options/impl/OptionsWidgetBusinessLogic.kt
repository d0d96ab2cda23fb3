/*
 * A reducer for the top-up options widget: given the current view state and an incoming action, it
 * returns an Out holding the next state, input blocks that suspend and yield a later action, and
 * output blocks that run effects. Idle in Loading or LoadingFailed moves to Initial, shows it and
 * starts fetching. A load result in Initial moves to ValsaNex or LoadingFailed. Selecting an
 * option in ValsaNex emits a contract effect. Every other state and action pair goes through
 * Out.skip with the current state and source.
 */
package ru.quasano.money.topUpWidget.options.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import countries.state.StateFetcher
import valsanex.ValsaNexEffect
import valsanex.ValsaNexAction
import valsanex.ValsaNexViewState

internal class OptionsWidgetBusinessLogic(
        val showState: suspend (ValsaNexViewState) -> ValsaNexAction,
        val showEffect: suspend (ValsaNexEffect) -> Unit,
        val source: suspend () -> ValsaNexAction,
        val interactor: StateFetcher
) : Function2<ValsaNexViewState, ValsaNexAction, Out<ValsaNexViewState, ValsaNexAction>> {

    private fun handleInitial(
        state: ValsaNexViewState.Loading,
        action: ValsaNexAction
    ): Out<ValsaNexViewState, ValsaNexAction> =
        when (action) {
            is ValsaNexAction.Idle -> Out(ValsaNexViewState.Initial) {
                input {
                    // this.state is the block receiver's state, here Initial, not the Loading
                    // parameter that shadows the name.
                    showState.invoke(this.state)
                }
                input {
                    // The fetch result arrives while the state is Initial, so
                    // handleLoadingValsaNex turns it into ValsaNex or LoadingFailed.
                    interactor.fetchState()
                }
            }
            else -> Out.skip(state, source)
        }

    private fun handleLoadingValsaNex(
        state: ValsaNexViewState.Initial,
        action: ValsaNexAction
    ): Out<ValsaNexViewState, ValsaNexAction> =
        when (action) {
            is ValsaNexAction.LoadSucceeded -> Out(ValsaNexViewState.ValsaNex(action.recipient, action.options)) {
                input {
                    showState.invoke(this.state)
                }
            }
            is ValsaNexAction.LoadFailed -> Out(ValsaNexViewState.LoadingFailed(action.failure)) {
                input {
                    showState.invoke(this.state)
                }
            }
            else -> Out.skip(state, source)
        }

    /**
     * Acts as the retry path: it repeats handleInitial's transition, so both paths reach Initial
     * the same way.
     */
    private fun handleLoadingValsaNexFailed(
        state: ValsaNexViewState.LoadingFailed,
        action: ValsaNexAction
    ): Out<ValsaNexViewState, ValsaNexAction> =
        when (action) {
            is ValsaNexAction.Idle -> Out(ValsaNexViewState.Initial) {
                input {
                    showState.invoke(this.state)
                }
                input {
                    interactor.fetchState()
                }
            }
            else -> Out.skip(state, source)
        }

    private fun handleValsaNex(
        state: ValsaNexViewState.ValsaNex,
        action: ValsaNexAction
    ): Out<ValsaNexViewState.ValsaNex, ValsaNexAction> =
        when (action) {
            is ValsaNexAction.SelectTopUpOption -> Out(state) {
                // The state stays the same, so source is the only producer of the next action.
                input(source)
                output {
                    // Takes the recipient from the current state and the option from the action.
                    showEffect(ValsaNexEffect.ShowTopUpContract(state.recipient, action.topUpOption))
                }
            }
            else -> Out.skip(state, source)
        }

    /**
     * Routes by current view state. The when has no else branch, so adding a ValsaNexViewState
     * subtype fails to compile until a handler is added here.
     */
    override fun invoke(
        state: ValsaNexViewState,
        action: ValsaNexAction
    ): Out<ValsaNexViewState, ValsaNexAction> = when (state) {
        is ValsaNexViewState.Loading -> handleInitial(state, action)
        is ValsaNexViewState.Initial -> handleLoadingValsaNex(state, action)
        is ValsaNexViewState.LoadingFailed -> handleLoadingValsaNexFailed(state, action)
        is ValsaNexViewState.ValsaNex -> handleValsaNex(state, action)
    }
}
