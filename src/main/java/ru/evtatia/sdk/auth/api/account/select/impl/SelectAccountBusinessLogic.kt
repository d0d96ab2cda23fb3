/*
 * Picks, for the account selection screen's only state, Content, the next state and the coroutines
 * that follow each action. A pick or a new account request sets isProgress, shows the new state
 * and starts the coroutine built from the action. Each result action clears isProgress, emits its
 * matching effect and shows the state again. Migration and reset keep the state, emit an effect
 * and wait on source for the next user action.
 */
package ru.evtatia.sdk.auth.api.account.select.impl

import ru.evtatia.sdk.auth.api.account.select.SelectAccount
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reducer of the account selection screen.
 *
 * Picking an account or creating a new one marks the content as in progress until the result, which opens the
 * login or registration step, tells that the process has expired or shows the failure. While in progress, no second
 * request is sent. Migrating an account opens its migration at once.
 */
class SelectAccountBusinessLogic(
    val showState: suspend (SelectAccount.State) -> SelectAccount.Action,
    val showEffect: suspend (SelectAccount.Effect) -> Unit,
    val source: suspend () -> SelectAccount.Action,
    val interactor: SelectAccountInteractor,
) : (SelectAccount.State, SelectAccount.Action) -> Reducer<SelectAccount.State, SelectAccount.Action> {

    /**
     * Content is the only State subclass, so this when is exhaustive with one branch; a new state
     * needs its own branch here.
     */
    override fun invoke(
        state: SelectAccount.State,
        action: SelectAccount.Action,
    ): Reducer<SelectAccount.State, SelectAccount.Action> = when (state) {
        is SelectAccount.State.Content -> handleContent(state, action)
    }

    private fun handleContent(
        state: SelectAccount.State.Content,
        action: SelectAccount.Action,
    ): Reducer<SelectAccount.State, SelectAccount.Action> {
        // Kept under a name because inside the step blocks this names the block's receiver, not
        // this reducer.
        val logic = this
        return when (action) {
            is SelectAccount.Action.SelectAccountAction -> if (state.isProgress) {
                // A repeated tap while a pick is pending leaves the state unchanged and only waits
                // on source for the user's next action.
                step(state) { input(source) }
            } else {
                step(state.copy(isProgress = true)) {
                    input { showState(c()) }
                    input { logic.CheckExpirationCoroutine(action) }
                }
            }

            is SelectAccount.Action.CreateNewAccount -> if (state.isProgress) {
                step(state) { input(source) }
            } else {
                step(state.copy(isProgress = true)) {
                    input { showState(c()) }
                    input { logic.SetEmailCoroutine(action) }
                }
            }

            is SelectAccount.Action.MigrateAccount -> step(state) {
                output { logic.ShowMigrationStepEffectCoroutine(action) }
                // No request goes out here, so isProgress is left as it was.
                input(source)
            }

            is SelectAccount.Action.ResetProcess -> step(state) {
                output { logic.ResetProcessEffectCoroutine() }
                input(source)
            }

            is SelectAccount.Action.SelectAccountSuccess -> step(state.copy(isProgress = false)) {
                // Clearing isProgress before the effect lets the screen, once shown again, accept
                // a new pick or a new account request.
                output { logic.ShowLoginStepEffectCoroutine(action) }
                input { showState(c()) }
            }

            is SelectAccount.Action.RegistrationSuccess -> step(state.copy(isProgress = false)) {
                output { logic.ShowRegistrationStepEffectCoroutine(action) }
                input { showState(c()) }
            }

            is SelectAccount.Action.ProcessExpired -> step(state.copy(isProgress = false)) {
                output { logic.ShowExpireDialogEffectCoroutine() }
                input { showState(c()) }
            }

            is SelectAccount.Action.ShowFailure -> step(state.copy(isProgress = false)) {
                output { logic.ShowFailureEffectCoroutine(action) }
                input { showState(c()) }
            }
        }
    }

    /**
     * Generic in S so each branch can pass its own Content copy while every branch returns the
     * same reducer type.
     */
    private fun <S : SelectAccount.State> step(
        state: S,
        block: f_2.a_2<S, SelectAccount.Action>.() -> Unit,
    ): Reducer<SelectAccount.State, SelectAccount.Action> = f_2(state, block)
}
