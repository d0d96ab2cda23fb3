/*
 * Hands the value of stateHolder.c() to the business logic's showState; the holder is typed with
 * State.Valid and Action, so this path is bound to the Valid state.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.march.f_2.a_2

internal class ShowValidStateOnResendSuccess(
    private val businessLogic: EmailConfirmBusinessLogic,
    private val stateHolder: a_2<EmailConfirm.State.Valid, EmailConfirm.Action>,
) {

    // Returns whatever showState yields for the current state
    suspend operator fun invoke() = businessLogic.showState(stateHolder.c())
}
