/*
 * Passes the current Init state from the reducer scope to showState and returns that call's
 * result, unchanged.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

internal suspend fun PhoneCallBusinessLogic.handleErrorInit(m: Reducer.ReducerScope<PhoneCallState.Init, PhoneCallAction>) = showState.invoke(m.state)
