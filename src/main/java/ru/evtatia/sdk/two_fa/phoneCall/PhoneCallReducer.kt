/*
 * As a fun interface it can be written as a lambda; reduce returns Unit, so it hands back no new
 * state.
 */
package ru.evtatia.sdk.two_fa.phoneCall

internal fun interface PhoneCallReducer {

    fun reduce(state: PhoneCallState, action: PhoneCallAction)
}
