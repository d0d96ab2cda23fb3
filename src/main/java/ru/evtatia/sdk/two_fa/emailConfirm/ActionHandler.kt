/*
 * Callback that reacts to an email-confirmation action in the current state; as a fun interface,
 * it can be given as a lambda.
 */
package ru.evtatia.sdk.two_fa.emailConfirm

internal fun interface ActionHandler {
    fun handle(state: EmailConfirmState, action: EmailConfirmAction)
}
