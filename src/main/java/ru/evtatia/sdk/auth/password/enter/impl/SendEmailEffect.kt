/*
 * Emits the SendEmail effect through the logic's showEffect, reading no action or state.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.PasswordEnter

suspend fun SendEmailEffect(
        logic: PasswordEnterBusinessLogic
): Unit =
        with(logic) {
            showEffect(PasswordEnter.Effect.SendEmail)
        }
