package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.Reducer.ReducerScope

/**
 * Same behaviour as ShowValidState: shows the current Valid state through the business logic.
 */
internal class ShowValidStateOnTechnicalError(
    private val logic: EmailConfirmBusinessLogic,
    private val state: ReducerScope<EmailConfirm.State.Valid, EmailConfirm.Action>
) {
    /**
     * Reads the scope's state when invoked, so the shown state is whatever the scope holds then.
     */
    suspend operator fun invoke() = logic.showState(state.state)
}
