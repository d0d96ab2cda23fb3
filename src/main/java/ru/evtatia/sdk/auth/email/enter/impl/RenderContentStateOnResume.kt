/*
 * Shows the reducer scope's Content state through the business logic, with the same body as
 * RenderContentState.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.Reducer

internal class RenderContentStateOnResume(
    private val businessLogic: EmailEnterBusinessLogic,
    private val actionContext: Reducer.ReducerScope<
            EmailEnter.State.Content,
            in EmailEnter.Action>
) {
    /**
     * Returns whatever showState returns, since the body is a single expression.
     */
    suspend operator fun invoke() = businessLogic.showState(actionContext.state)
}
