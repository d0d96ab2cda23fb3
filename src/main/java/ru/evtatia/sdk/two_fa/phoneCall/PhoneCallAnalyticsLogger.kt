package ru.evtatia.sdk.two_fa.phoneCall

/**
 * Gets every action of the phone call confirmation screen with the state it arrived in, for analytics. A fun
 * interface, so a lambda taking state and action can implement it.
 */
internal fun interface PhoneCallAnalyticsLogger {
    fun reduce(state: PhoneCallState, action: PhoneCallAction)
}
