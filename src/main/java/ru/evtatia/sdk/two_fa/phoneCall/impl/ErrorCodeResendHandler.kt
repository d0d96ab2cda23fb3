/*
 * Passes the current Content state from the reducer scope to showState and returns that call's
 * result, unchanged.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal suspend fun PhoneCallBusinessLogic.handleErrorCodeResend(m: Reducer.ReducerScope<PhoneCallState.Content, PhoneCallAction>) = showState.invoke(m.state)
