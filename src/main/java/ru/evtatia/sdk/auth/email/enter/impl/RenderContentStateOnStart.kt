/*
 * Shows the reducer scope's Content state through the business logic, with the same body as
 * RenderContentStateOnResume.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.Reducer

internal class RenderContentStateOnStart(
    private val businessLogic: EmailEnterBusinessLogic,
    private val actionContext: Reducer.ReducerScope<
            EmailEnter.State.Content,
            in EmailEnter.Action>
) {
    /**
     * Does nothing beyond forwarding the scope's state.
     */
    suspend operator fun invoke() = businessLogic.showState(actionContext.state)
}
