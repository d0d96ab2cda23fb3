/*
 * Hands the Content state currently held by the reducer scope to the business logic's showState
 * and returns whatever that call returns.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.Reducer

internal class ShowContentState(
    private val logic: EmailEnterBusinessLogic,
    private val store: Reducer.ReducerScope<EmailEnter.State.Content, EmailEnter.Action>
) {
    suspend operator fun invoke() = logic.showState(store.state)
}
