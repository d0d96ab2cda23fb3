package ru.quasano.money.settings.logoutAllDevices.impl

import androidx.compose.runtime.internal.StabilityInferred
import app.logout.LogoutUseCase
import app.auth.state.AuthMessage
import logoutmodel.AuthStatus
import app.auth.state.ScreenState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

@StabilityInferred(parameters = 0)
internal class LogoutAllDevicesSettingsBusinessLogic(
    val showState: suspend (ScreenState) -> AuthStatus,
    val showEffect: suspend (AuthMessage) -> Unit,
    val source: suspend () -> AuthStatus,
    val interactor: LogoutUseCase
) : (ScreenState, AuthStatus) -> f_2<ScreenState, AuthStatus> {

    /**
     * Pure reducer: maps the current screen state and an incoming status to the next state plus
     * the commands to run. The handler names are swapped relative to the states they receive:
     * Empty goes to handleStateContent, Content to handleStateLoading.
     */
    override fun invoke(state: ScreenState, action: AuthStatus): f_2<ScreenState, AuthStatus> {
        return when (state) {
            is ScreenState.Empty -> handleStateContent(state, action)

            is ScreenState.Content -> handleStateLoading(state, action)
        }
    }

    private fun handleStateLoading(
        state: ScreenState.Content,
        action: AuthStatus
    ): f_2<ScreenState, AuthStatus> {
        return when {
            action is AuthStatus.Done -> {
                f_2.a(state) {
                    i {
                        showEffect(AuthMessage.Hidden)
                    }
                    f(source)
                }
            }

            // A failure drops back to Empty and reports the error before re-publishing the new
            // state.
            action is AuthStatus.Failed -> {
                f_2.a(ScreenState.Empty) {
                    i {
                        showEffect(
                            AuthMessage.FailureMessage(action.error)
                        )
                    }
                    f { showState(c()) }
                }
            }

            else -> f_2.b(state, source)
        }
    }

    private fun handleStateContent(
        state: ScreenState.Empty,
        action: AuthStatus
    ): f_2<ScreenState, AuthStatus> = when {
        // Loading leaves the state as Empty; it only dismisses the message and waits on source.
        action is AuthStatus.Loading -> {
            f_2.a(state) {
                i {
                    showEffect(AuthMessage.Dismissed)
                }
                f(source)
            }
        }

        // From Empty, Idle moves to Content, publishes it, then runs the logout use case; its
        // result returns as the next action.
        action is AuthStatus.Idle -> {
            f_2.a(ScreenState.Content) {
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
