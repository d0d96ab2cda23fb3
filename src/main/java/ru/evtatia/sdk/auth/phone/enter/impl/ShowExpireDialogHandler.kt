/*
 * Emits the ShowExpireDialog effect through showEffect, taking no action or state input.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class ShowExpireDialogHandler(private val logic: PhoneEnterBusinessLogic) {
    suspend operator fun invoke() {
        logic.showEffect(PhoneEnter.Effect.ShowExpireDialog)
    }
}
