package ru.quasano.money.settings.logoutAllDevices.impl

import androidx.compose.runtime.internal.StabilityInferred
import app.logout.LogoutUseCase
import ru.quasano.money.settings.logoutAllDevices.LogoutAllDevicesSettingsContract.Action
import ru.quasano.money.settings.logoutAllDevices.LogoutAllDevicesSettingsContract.Effect
import ru.quasano.money.settings.logoutAllDevices.LogoutAllDevicesSettingsContract.State
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

@StabilityInferred(parameters = 0)
internal class LogoutAllDevicesSettingsBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    val interactor: LogoutUseCase
) : (State, Action) -> f_2<State, Action> {

    /**
     * Pure reducer: maps the current screen state and an incoming status to the next state plus
     * the commands to run. The handler names are swapped relative to the states they receive:
     * Empty goes to handleStateContent, Progress to handleStateLoading.
     */
    override fun invoke(state: State, action: Action): f_2<State, Action> {
        return when (state) {
            is State.Empty -> handleStateContent(state, action)

            is State.Progress -> handleStateLoading(state, action)
        }
    }

    private fun handleStateLoading(
        state: State.Progress,
        action: Action
    ): f_2<State, Action> {
        return when {
            action is Action.Done -> {
                f_2.a(state) {
                    i {
                        showEffect(Effect.Hidden)
                    }
                    f(source)
                }
            }

            // A failure drops back to Empty and reports the error before re-publishing the new
            // state.
            action is Action.Failed -> {
                f_2.a(State.Empty) {
                    i {
                        showEffect(
                            Effect.FailureMessage(action.error)
                        )
                    }
                    f { showState(c()) }
                }
            }

            else -> f_2.b(state, source)
        }
    }

    private fun handleStateContent(
        state: State.Empty,
        action: Action
    ): f_2<State, Action> = when {
        // Loading leaves the state as Empty; it only dismisses the message and waits on source.
        action is Action.Loading -> {
            f_2.a(state) {
                i {
                    showEffect(Effect.Dismissed)
                }
                f(source)
            }
        }

        // From Empty, Idle moves to Progress, publishes it, then runs the logout use case; its
        // result returns as the next action.
        action is Action.Idle -> {
            f_2.a(State.Progress) {
                f { showState(c()) }
                f {
                    interactor.execute()
                }
            }
        }

        else -> {
            f_2.b(state, source)
        }
    }
}
