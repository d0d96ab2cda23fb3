/*
 * When invoked, passes the reducer scope's current Content state to the business logic for
 * display.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.Reducer

internal class RenderContentState(
    private val businessLogic: EmailEnterBusinessLogic,
    private val actionContext: Reducer.ReducerScope<
            EmailEnter.State.Content,
            in EmailEnter.Action>
) {
    /**
     * The state is read when this runs, not when the object is built.
     */
    suspend operator fun invoke() = businessLogic.showState(actionContext.state)
}
