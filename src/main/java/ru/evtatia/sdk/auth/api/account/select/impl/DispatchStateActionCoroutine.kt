/*
 * Runs one store step: calls b() to get a function, applies it to stateSource.c(), and returns the
 * resulting action.
 */
package ru.evtatia.sdk.auth.api.account.select.impl

import ru.evtatia.sdk.auth.api.account.select.SelectAccount
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.h_2

suspend fun h_2<SelectAccount.State, SelectAccount.Action, SelectAccount.Effect>.DispatchStateActionCoroutine(
    stateSource: f_2.a_2<SelectAccount.State.Content, SelectAccount.Action>
): SelectAccount.Action {
    return b()(stateSource.c())
}
