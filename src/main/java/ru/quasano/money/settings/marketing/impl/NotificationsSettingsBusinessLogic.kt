/*
 * Decides, for each pair of screen state and incoming action, the next state and the steps that
 * follow it: showing the state through showState, calling the interactor, showing an effect
 * through showEffect, or reading the next action from source. The class is itself a function of
 * state and action, and invoke dispatches first on whether the screen holds content or progress,
 * then on the action. A load or an update started from content moves the screen to progress. The
 * result actions are matched only in progress, where they return the screen to content. Any action
 * not matched in a state goes to f.b with the unchanged state and source.
 */
package ru.quasano.money.settings.marketing.impl

import notifications.settings.NotificationsSettingsCommands
import notifications.state.NotificationsSettingsEffect
import notifications.state.NotificationsSettingsAction
import notifications.state.NotificationsSettingsState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.i

/**
 * Бизнес-логика экрана настроек уведомлений.
 *
 * Переходы строятся через [f.c.a]: внутри блока `f` запускает получение следующего действия,
 * `i` — показ эффекта.
 *
 * @property showState показ состояния.
 * @property showEffect показ эффекта
 * @property source ресурсная функция, которая возвращает входящие сообщения.
 * @property interactor интерактор для взаимодействия с данными.
 */
internal class NotificationsSettingsBusinessLogic(
    val showState: suspend (NotificationsSettingsState) -> NotificationsSettingsAction,
    val showEffect: suspend (NotificationsSettingsEffect) -> Unit,
    val source: suspend () -> NotificationsSettingsAction,
    val interactor: NotificationsSettingsCommands
) : (NotificationsSettingsState, NotificationsSettingsAction) -> f<
        NotificationsSettingsState,
        NotificationsSettingsAction> {

    /**
     * The when has no else, so it must cover every state subtype; adding a new subtype breaks
     * compilation until a branch is added here.
     */
    override fun invoke(
        state: NotificationsSettingsState,
        action: NotificationsSettingsAction,
    ): f<NotificationsSettingsState, NotificationsSettingsAction> = when (state) {
        is NotificationsSettingsState.NotificationsSettingsContent -> handleContentState(
            state = state,
            action = action
        )

        is NotificationsSettingsState.NotificationsSettingsProgress -> handleProgressState(
            state = state,
            action = action
        )
    }

    /**
     * Both Initial and ChangeNotificationsEnabling leave content for progress, while Idle keeps
     * the content state.
     */
    private fun handleContentState(
        state: NotificationsSettingsState.NotificationsSettingsContent,
        action: NotificationsSettingsAction
    ): f<NotificationsSettingsState, NotificationsSettingsAction> = when (action) {
        is NotificationsSettingsAction.Initial -> {
            // Progress keeps the value shown now, so the Loading and
            // FailedGetNotificationsEnabling branches of progress can copy it back.
            val newState = NotificationsSettingsState.NotificationsSettingsProgress(state.isEnabled)
            // showState is listed before loadSettings, so the progress state comes first in the
            // block, before the request.
            f.a(newState) {
                f {
                    showState(c())
                }
                f {
                    interactor.loadSettings()
                }
            }
        }
        is NotificationsSettingsAction.ChangeNotificationsEnabling -> {
            // Progress already holds the requested value, so the switch shows it while the update
            // runs; SuccessSelectNotificationsEnabling later replaces it with the value carried by
            // its action.
            val newState = NotificationsSettingsState.NotificationsSettingsProgress(action.isEnabled)
            f.a(newState) {
                f {
                    showState(c())
                }
                f {
                    interactor.updateSettings(
                        action.isEnabled,
                        action.message
                    )
                }
            }
        }
        is NotificationsSettingsAction.Idle -> {
            // The state is passed on unchanged; profile info is sent and then the next action is
            // read from source.
            f.a(state) {
                f {
                    interactor.sendUserProfileInfo()
                }
                f(source)
            }
        }
        else -> f.b(state, source)
    }

    /**
     * Receives the result actions of loads and updates, and also repeated Initial and
     * ChangeNotificationsEnabling actions that arrive while progress is held.
     */
    private fun handleProgressState(
        state: NotificationsSettingsState.NotificationsSettingsProgress,
        action: NotificationsSettingsAction
    ): f<NotificationsSettingsState, NotificationsSettingsAction> = when (action) {
        is NotificationsSettingsAction.Initial -> {
            // Unlike Initial in content, this branch does not call showState again, and a source
            // step follows loadSettings.
            f.a(state) {
                f {
                    interactor.loadSettings()
                }
                f(source)
            }
        }
        is NotificationsSettingsAction.Loading -> {
            // Nothing was loaded, so the value held in progress, the one shown before, is kept.
            val newState = NotificationsSettingsState.NotificationsSettingsContent(
                isEnabled = state.isEnabled,
                isLoading = false
            )
            // Only a source step follows, with no showState step in this branch.
            f.a(newState) {
                f(source)
            }
        }
        is NotificationsSettingsAction.SuccessGetNotificationsEnabling -> {
            // The loaded value from the action replaces the value kept in progress.
            val newState = NotificationsSettingsState.NotificationsSettingsContent(
                isEnabled = action.isEnabled,
                isLoading = true
            )
            f.a(newState) {
                f {
                    showState(c())
                }
            }
        }
        is NotificationsSettingsAction.SuccessSelectNotificationsEnabling -> {
            // The value comes from the result action, not from progress, so it wins even if it
            // differs from the requested one.
            val newState = NotificationsSettingsState.NotificationsSettingsContent(
                isEnabled = action.isEnabled,
                isLoading = false
            )
            f.a(newState) {
                f {
                    showState(c())
                }
                // The effect is listed after showState, so the message follows the updated switch.
                i {
                    showEffect(
                        NotificationsSettingsEffect.SuccessNotificationsEnablingMessage(
                            action.message
                        )
                    )
                }
            }
        }
        is NotificationsSettingsAction.FailedGetNotificationsEnabling -> {
            // The progress state of a load holds the value shown before the load, so it is kept
            // as is.
            val newState = NotificationsSettingsState.NotificationsSettingsContent(
                isEnabled = state.isEnabled,
                isLoading = false
            )
            // Here the effect step comes before showState, the reverse of the order in the success
            // branch.
            f.a(newState) {
                i {
                    showEffect(
                        NotificationsSettingsEffect.FailedMessage(action.error)
                    )
                }
                f {
                    showState(c())
                }
            }
        }
        is NotificationsSettingsAction.FailedSelectNotificationsEnabling -> {
            // The progress value is negated, so a failed attempt to disable (false) leaves the
            // switch at true.
            val newState = NotificationsSettingsState.NotificationsSettingsContent(
                isEnabled = !state.isEnabled,
                isLoading = false
            )
            // The error effect again precedes showState, as in the failed load branch.
            f.a(newState) {
                i {
                    showEffect(
                        NotificationsSettingsEffect.FailedMessage(action.error)
                    )
                }
                f {
                    showState(c())
                }
            }
        }
        is NotificationsSettingsAction.Idle -> {
            // Matches Idle in content: the progress state stays, profile info is sent, then source
            // is read.
            f.a(state) {
                f {
                    interactor.sendUserProfileInfo()
                }
                f(source)
            }
        }
        is NotificationsSettingsAction.ChangeNotificationsEnabling -> {
            // copy keeps the state a progress state and replaces only isEnabled. For example, a
            // request for false followed by one for true leaves progress at true, and a later
            // failure negates it to false.
            val newState = state.copy(isEnabled = action.isEnabled)
            f.a(newState) {
                f {
                    showState(c())
                }
                f {
                    interactor.updateSettings(
                        action.isEnabled,
                        action.message
                    )
                }
            }
        }
        else -> f.b(state, source)
    }
}
