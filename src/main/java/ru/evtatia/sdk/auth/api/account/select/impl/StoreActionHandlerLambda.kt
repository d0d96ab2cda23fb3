/*
 * Adapts the store into a plain callback: each invocation passes a block to the received scope's
 * f, and that block runs DispatchStateActionCoroutine on the store.
 */
package ru.evtatia.sdk.auth.api.account.select.impl

import ru.evtatia.sdk.auth.api.account.select.SelectAccount
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.h_2

internal class StoreActionHandlerLambda(
    private val store: h_2<SelectAccount.State, SelectAccount.Action, SelectAccount.Effect>
) : Function1<f_2.a_2<SelectAccount.State.Content, SelectAccount.Action>, Unit> {

    override fun invoke(scope: f_2.a_2<SelectAccount.State.Content, SelectAccount.Action>) {
        scope.f {
            // The same scope is both the receiver of f and the state source handed to the
            // dispatch.
            store.DispatchStateActionCoroutine(scope)
        }
    }
}
