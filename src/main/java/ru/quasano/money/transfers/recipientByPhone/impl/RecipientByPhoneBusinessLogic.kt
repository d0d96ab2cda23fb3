/*
 * Reduces the recipient-by-phone screen: given the current state and an incoming action, it
 * returns an Out holding the next state plus a block of steps. invoke picks a handler by state
 * type. Each handler matches the actions that state accepts and passes any other action to
 * Out.skip with the unchanged state and source. Inside a block, output steps fire one-way effects
 * through showEffect. Input steps produce the next action from showState, the interactor or
 * source.
 */
package ru.quasano.money.transfers.recipientByPhone.impl

import app.transfers.recipient.RecipientByPhoneDataSource
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneAction
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneEffect
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Used directly as the reducer function. Because showState returns an action, rendering a state
 * also suspends until the view answers with the next action.
 */
internal class RecipientByPhoneBusinessLogic(
    private val showState: suspend (RecipientByPhoneState) -> RecipientByPhoneAction,
    private val showEffect: suspend (RecipientByPhoneEffect) -> Unit,
    private val source: suspend () -> RecipientByPhoneAction,
    private val interactor: RecipientByPhoneDataSource
) : (RecipientByPhoneState, RecipientByPhoneAction) -> Out<RecipientByPhoneState, RecipientByPhoneAction> {

    // Inside an Out block, this.state is the state being moved to, not the incoming one.
    private fun handleErrorState(state: RecipientByPhoneState, action: RecipientByPhoneAction):
            Out<RecipientByPhoneState, RecipientByPhoneAction> {
        // From Error, Back keeps the error state, while ShowRecipients or ShowError replace it
        // with the result carried by the action.
        return when (action) {
            is RecipientByPhoneAction.Back -> Out(state) {
                // The interactor is asked for recipient options before the block waits on source
                // for the next action.
                input { interactor.fetchRecipientOptions() }
                input(source)
            }

            is RecipientByPhoneAction.ShowRecipients -> Out(
                RecipientByPhoneState.Content(
                    items = action.items,
                )
            ) {
                input { showState(this.state) }
            }

            is RecipientByPhoneAction.ShowError -> Out(RecipientByPhoneState.Error(action.failure)) {
                input { showState(this.state) }
            }

            else -> Out.skip(state, source)
        }
    }

    /**
     * Loading accepts only the two result actions. Back, Refresh and the rest are skipped, so user
     * input cannot leave this state through this handler.
     */
    private fun handleLoadingState(state: RecipientByPhoneState, action: RecipientByPhoneAction):
            Out<RecipientByPhoneState, RecipientByPhoneAction> {
        return when (action) {
            is RecipientByPhoneAction.ShowRecipients -> Out(
                RecipientByPhoneState.Content(
                    items = action.items,
                )
            ) {
                input { showState(this.state) }
            }

            is RecipientByPhoneAction.ShowError -> Out(RecipientByPhoneState.Error(action.failure)) {
                input { showState(this.state) }
            }

            else -> Out.skip(state, source)
        }
    }

    /**
     * Most branches keep the Content state as it is, fire one effect, then wait on source. The SBP
     * branches and Close change showProgress and re-render through showState instead.
     */
    private fun handleContentState(state: RecipientByPhoneState.Content, action: RecipientByPhoneAction):
            Out<RecipientByPhoneState, RecipientByPhoneAction> {
        return when (action) {

            is RecipientByPhoneAction.ItemClick -> Out(state) {
                // Selection is handed to the interactor. The state stays unchanged until a later
                // action reports the outcome.
                input { interactor.selectItem(action.item) }
                input(source)
            }

            is RecipientByPhoneAction.Refresh -> Out(state) {
                // Refresh only emits Cancel. No reload is started from this branch.
                output { showEffect(RecipientByPhoneEffect.Cancel) }
                input(source)
            }

            is RecipientByPhoneAction.StartToWalletTransfer -> Out(state) {
                output {
                    showEffect(
                        RecipientByPhoneEffect.StartTransferContract(
                            transferParamsBundle = action.transferParamsBundle
                        )
                    )
                }
                input(source)
            }

            is RecipientByPhoneAction.StartToTransferForm -> Out(state) {
                output {
                    showEffect(
                        RecipientByPhoneEffect.StartTransferForm(
                            phoneNumber = action.phoneNumber
                        )
                    )
                }
                input(source)
            }

            is RecipientByPhoneAction.StartBrabeNorTransfer -> Out(state) {
                // Emits the same StartTransferContract effect as the wallet branch, built from
                // this action's bundle.
                output {
                    showEffect(
                        RecipientByPhoneEffect.StartTransferContract(
                            transferParamsBundle = action.transferParamsBundle
                        )
                    )
                }
                input(source)
            }

            is RecipientByPhoneAction.StartSbpTransfer -> Out(
                state.copy(
                    showProgress = false
                )
            ) {
                // The copy has showProgress cleared before the effect fires. The next action then
                // comes from showState, so the view is redrawn without progress.
                output {
                    showEffect(
                        RecipientByPhoneEffect.StartSbpTransfer(
                            phoneNumber = action.phoneNumber,
                            requestId = action.requestId,
                            defaultBankId = action.defaultBankId
                        )
                    )
                }
                input { showState(this.state) }
            }

            is RecipientByPhoneAction.ShowSbpError -> Out(
                state.copy(
                    showProgress = false
                )
            ) {
                // The failure goes out as an effect rather than as the Error state, so the loaded
                // items stay on screen.
                output {
                    showEffect(
                        RecipientByPhoneEffect.ShowFailure(action.failure)
                    )
                }
                input { showState(this.state) }
            }

            is RecipientByPhoneAction.Close -> Out(
                state.copy(
                    showProgress = true
                )
            ) {
                // The progress state is rendered before fetchInitialState is requested, so the
                // indicator is visible during that call.
                input { showState(this.state) }
                input { interactor.fetchInitialState() }
            }

            is RecipientByPhoneAction.ShowError -> Out(RecipientByPhoneState.Error(action.failure)) {
                // Unlike ShowSbpError, this replaces Content with Error and drops the current
                // items.
                input { showState(this.state) }
            }

            else -> Out.skip(state, source)
        }
    }

    /**
     * The when has no else branch and is used as an expression, so it compiles only while these
     * three branches cover every state. A new state subtype needs its own handler here.
     */
    override fun invoke(
        state: RecipientByPhoneState,
        action: RecipientByPhoneAction
    ): Out<RecipientByPhoneState, RecipientByPhoneAction> {
        return when (state) {
            is RecipientByPhoneState.Content -> handleContentState(state, action)
            is RecipientByPhoneState.Loading -> handleLoadingState(state, action)
            is RecipientByPhoneState.Error -> handleErrorState(state, action)
        }
    }
}
