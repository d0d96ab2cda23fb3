package ru.evtatia.sdk.two_fa.smsConfirm

/**
 * Gets every action of the SMS confirmation screen with the state it arrived in, for analytics. A fun interface, so
 * a lambda taking state and action can implement it.
 */
internal fun interface SmsConfirmAnalyticsLogger {
    fun log(state: SmsConfirmState, action: SmsConfirmAction)
}
