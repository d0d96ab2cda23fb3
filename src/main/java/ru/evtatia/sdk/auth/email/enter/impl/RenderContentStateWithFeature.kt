/*
 * Shows the reducer scope's Content state through the runtime view-model context instead of the
 * business logic; ContentActionHandler passes this invoke to input.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModelContext

internal class RenderContentStateWithFeature(
    private val feature: RuntimeViewModelContext<
            EmailEnter.State,
            EmailEnter.Action,
            EmailEnter.Effect>,
    private val actionContext: Reducer.ReducerScope<
            EmailEnter.State.Content,
            in EmailEnter.Action>
) {
    /**
     * The state is read when the block runs, so it reflects the scope at that moment.
     */
    suspend operator fun invoke() = feature.showState(actionContext.state)
}
