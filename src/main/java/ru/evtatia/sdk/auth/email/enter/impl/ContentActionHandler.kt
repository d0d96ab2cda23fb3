/*
 * Acts as a handler for the Content state: for each reducer scope it gets, it hands the reducer a
 * suspend block that shows that scope's state through the runtime view-model context.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModelContext
import ru.evtatia.sdk.march.input

internal class ContentActionHandler(
    private val feature: RuntimeViewModelContext<
            EmailEnter.State,
            EmailEnter.Action,
            EmailEnter.Effect>
) : (Reducer.ReducerScope<
        EmailEnter.State.Content,
        EmailEnter.Action>
) -> Unit {
    /**
     * A new RenderContentStateWithFeature is built on every call, so the block is tied to this
     * scope and not to an earlier one.
     */
    override fun invoke(actionContext: Reducer.ReducerScope<
            EmailEnter.State.Content,
            EmailEnter.Action>
    ) {
        // Registers a suspend block that renders the current content state
        actionContext.input(RenderContentStateWithFeature(feature, actionContext)::invoke)
    }
}
