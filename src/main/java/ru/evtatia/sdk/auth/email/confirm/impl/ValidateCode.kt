/*
 * Passes the code and secret length from a CodeChanged action to the interactor's validateCode and
 * returns that call's result.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class ValidateCode(
    private val businessLogic: EmailConfirmBusinessLogic,
    private val action: EmailConfirm.Action,
) {

    /**
     * If action is any other Action subtype, the cast throws ClassCastException.
     */
    suspend operator fun invoke() = businessLogic.interactor.validateCode(
            (action as EmailConfirm.Action.CodeChanged).code,
            (action as EmailConfirm.Action.CodeChanged).secretLength,
    )
}
