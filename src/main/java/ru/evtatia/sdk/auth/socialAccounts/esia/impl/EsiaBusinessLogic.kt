package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import ru.evtatia.sdk.auth.socialAccounts.esia.Esia
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reducer of the screen that waits for the portal's deeplink: the deeplink closes the screen with its data.
 */
class EsiaBusinessLogic(
    val showState: suspend (Esia.State) -> Esia.Action,
    val showEffect: suspend (Esia.Effect) -> Unit,
    val source: suspend () -> Esia.Action,
) : (Esia.State, Esia.Action) -> Reducer<Esia.State, Esia.Action> {

    override fun invoke(state: Esia.State, action: Esia.Action): Reducer<Esia.State, Esia.Action> = when (action) {
        is Esia.Action.DeeplinkReceived -> Reducer(state) {
            output(FinishWithDataLambda(this@EsiaBusinessLogic, action))
            input(source)
        }
    }
}
