package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.Reducer.ReducerScope

/**
 * Wraps the reducer scope so the current Valid state can be passed to showState from a suspend
 * call.
 */
internal class ShowValidState(
    private val logic: EmailConfirmBusinessLogic,
    private val state: ReducerScope<EmailConfirm.State.Valid, EmailConfirm.Action>
) {
    /**
     * Reads the scope's state at call time, so a state change before invocation is what gets shown.
     */
    suspend operator fun invoke() = logic.showState(state.state)
}
