/*
 * Reducer for the forced-logout alert. It is invoked with the current state and an action, and it
 * returns an f_2 built from that same state. In Content, Dismiss passes
 * ForcedLogoutAlertEffect.Empty to showEffect, while Confirm runs interactor.logout(). Both
 * actions then hand source to f.
 */
package ru.quasano.money.auth.logout.impl

import app.logout2.ForcedLogoutAlertInteractor
import app.state2.ForcedLogoutAlertEffect
import ru.quasano.money.auth.logout.ForcedLogoutAlertAction
import ru.quasano.money.auth.logout.ForcedLogoutAlertState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

class ForcedLogoutAlertBusinessLogic(
    private val showState: suspend (ForcedLogoutAlertState) -> ForcedLogoutAlertAction,
    private val showEffect: suspend (ForcedLogoutAlertEffect) -> Unit,
    private val source: suspend () -> ForcedLogoutAlertAction,
    private val interactor: ForcedLogoutAlertInteractor
) : (ForcedLogoutAlertState, ForcedLogoutAlertAction) -> f_2<ForcedLogoutAlertState, ForcedLogoutAlertAction> {

    override fun invoke(
        state: ForcedLogoutAlertState,
        action: ForcedLogoutAlertAction
    ): f_2<ForcedLogoutAlertState, ForcedLogoutAlertAction> {
        return when (state) {
            is ForcedLogoutAlertState.Content -> handleContentState(state, action)
        }
    }

    private fun handleContentState(
        state: ForcedLogoutAlertState,
        action: ForcedLogoutAlertAction
    ): f_2<ForcedLogoutAlertState, ForcedLogoutAlertAction> {
        return when(action) {
            is ForcedLogoutAlertAction.Dismiss -> f_2.a(state) {
                i { showEffect(ForcedLogoutAlertEffect.Empty) }
                f(source)
            }
            is ForcedLogoutAlertAction.Confirm -> f_2.a(state) {
                // Within this block, the logout call is wrapped for f first, and source is passed
                // to f after it.
                f {
                    interactor.logout()
                }
                f(source)
            }
        }
    }
}
