/*
 * Takes the current state together with an action to process.
 */
package ru.evtatia.sdk.two_fa.smsConfirm

internal interface SmsConfirmStore {
    fun dispatch(state: SmsConfirmState, action: SmsConfirmAction)
}
