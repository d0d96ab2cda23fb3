package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.Reducer.ReducerScope

/**
 * Wraps the reducer scope so the current Progress state can be passed to showState from a suspend
 * call.
 */
internal class ShowProgressState(
    private val logic: EmailConfirmBusinessLogic,
    private val state: ReducerScope<EmailConfirm.State.Progress, EmailConfirm.Action>
) {

    /**
     * Reads the scope's state when invoked, not when constructed, so later state updates are reflected.
     */
    suspend operator fun invoke() = logic.showState(state.state)

}
