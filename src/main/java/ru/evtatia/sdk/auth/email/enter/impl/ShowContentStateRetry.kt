/*
 * Shows the Content state read from the reducer scope at the moment of invoking, by delegating to
 * the business logic's showState.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.Reducer

internal class ShowContentStateRetry(
    private val logic: EmailEnterBusinessLogic,
    private val store: Reducer.ReducerScope<EmailEnter.State.Content, EmailEnter.Action>
) {
    suspend operator fun invoke() = logic.showState(store.state)
}
