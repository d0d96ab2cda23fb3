/*
 * Unpacks the process type, process id and expiry time from a CheckExpiration action and passes
 * them to the interactor's checkExpiration check.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm

internal class CheckExpiration(
    private val businessLogic: EmailConfirmBusinessLogic,
    private val action: EmailConfirm.Action,
) {

    /**
     * If action is any other Action subtype, the cast throws ClassCastException; the interactor's
     * result is returned unchanged.
     */
    suspend operator fun invoke() = businessLogic.interactor.checkExpiration(
            (action as EmailConfirm.Action.CheckExpiration).processType,
            (action as EmailConfirm.Action.CheckExpiration).processId,
            (action as EmailConfirm.Action.CheckExpiration).expireAt,
    )
}
