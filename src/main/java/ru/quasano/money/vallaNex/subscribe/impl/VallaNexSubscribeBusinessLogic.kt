/*
 * Reduces each NotificationSettingsState action against the current DialogState into an Out
 * holding the next state and deferred work. Most actions keep the state, send a
 * NotificationChannelState effect through showEffect as an output, and request a further action
 * from source as an input. Empty, Error and Summary instead copy the state with isDialogVisible
 * changed and pass that copy to showState, whose NotificationSettingsState result is itself an
 * input.
 */
package ru.quasano.money.vallaNex.subscribe.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import notifications2.DialogState
import notifications2.NotificationChannelState
import notifications2.NotificationSettingsState
import app.vallanex.feature.AdsNotificationStatusSource

/**
 * Called as a function of current state and action; the three suspend lambdas supply rendering,
 * one-shot effects and the next action.
 */
internal class VallaNexSubscribeBusinessLogic(
    val showState: suspend (
        state: DialogState
    ) -> NotificationSettingsState,
    val showEffect: suspend (state: NotificationChannelState) -> Unit,
    val source: suspend () -> NotificationSettingsState,
    val interactor: AdsNotificationStatusSource,
) : (DialogState, NotificationSettingsState) -> Out<DialogState, NotificationSettingsState> {

    override fun invoke(state: DialogState, action: NotificationSettingsState): Out<DialogState, NotificationSettingsState> {
        return when(state) {
            is DialogState.Content -> handleContentState(state, action)
        }
    }

    private fun handleContentState(state: DialogState.Content, action: NotificationSettingsState): Out<DialogState, NotificationSettingsState> {
        return when (action) {
            is NotificationSettingsState.Overview -> Out(state) {
                // Overview is the only action that calls resolveAdsStatus, and it sends no effect.
                input { interactor.resolveAdsStatus() }
                input(source)
            }
            is NotificationSettingsState.OpenNotificationChannelSettings -> Out(state) {
                output { showEffect(NotificationChannelState.ShowNotificationChannelSettings(action.channelId)) }
                input(source)
            }
            is NotificationSettingsState.ChannelList -> Out(state) {
                output { showEffect(NotificationChannelState.ChannelsList) }
                input(source)
            }

            is NotificationSettingsState.Permissions -> Out(state) {
                output { showEffect(NotificationChannelState.NewChannel) }
                input(source)
            }

            is NotificationSettingsState.Empty -> Out(state.copy(isDialogVisible = false)) {
                // this.state is the state built just above (with isDialogVisible = false), not the
                // pre-action state, so the UI receives the hidden dialog.
                input { showState(this.state) }
                // After hiding, the ads status is resolved with the channel variant, and no source
                // request is queued.
                input { interactor.resolveAdsStatusWithChannel() }
            }

            is NotificationSettingsState.Error -> Out(state.copy(isDialogVisible = false)) {
                // Error hides the dialog and queues nothing else: unlike Empty, there is no
                // interactor call or source request.
                input { showState(this.state) }
            }

            is NotificationSettingsState.Loading -> Out(state) {
                // Loading sends the same ChannelsList effect as ChannelList.
                output { showEffect(NotificationChannelState.ChannelsList) }
                input(source)
            }

            is NotificationSettingsState.Summary -> Out(state.copy(isDialogVisible = true)) {
                // Summary is the only branch that makes the dialog visible.
                input { showState(this.state) }
            }
            is NotificationSettingsState.Unknown -> Out(state) {
                // Unknown sends Closed but leaves isDialogVisible untouched, so only the effect
                // signals closing.
                output { showEffect(NotificationChannelState.Closed) }
                input(source)
            }
        }
    }
}
