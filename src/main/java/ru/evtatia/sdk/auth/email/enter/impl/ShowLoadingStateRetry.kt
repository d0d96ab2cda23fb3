/*
 * On each invoke, reads the reducer scope's current Loading state and passes it to the business
 * logic's showState, returning that result.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.Reducer

internal class ShowLoadingStateRetry(
    private val logic: EmailEnterBusinessLogic,
    private val store: Reducer.ReducerScope<EmailEnter.State.Loading, EmailEnter.Action>
) {
    suspend operator fun invoke() = logic.showState(store.state)
}
