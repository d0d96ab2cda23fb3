/*
 * Shows the reducer scope's Loading state through showState, reading emitter.state each time
 * invoke runs rather than at construction.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.march.Reducer.ReducerScope

internal class ShowLoadingStateHandler(
    private val logic: PhoneEnterBusinessLogic,
    private val emitter: ReducerScope<PhoneEnter.State.Loading, PhoneEnter.Action>
) {
    suspend operator fun invoke() =
        logic.showState(emitter.state)
}
