/*
 * Re-shows the Content state held by the reducer scope via showState, taking whatever state the
 * scope has when invoked.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.march.Reducer.ReducerScope

internal class ShowContentStateRefresher(
    private val logic: PhoneEnterBusinessLogic,
    private val emitter: ReducerScope<PhoneEnter.State.Content, PhoneEnter.Action>
) {
    suspend operator fun invoke() =
        logic.showState(emitter.state)
}
