/*
 * Emits the ShowIdentificationInfo effect through showEffect, using neither an action nor a state.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class ShowIdentificationInfoHandler(private val logic: PhoneEnterBusinessLogic) {
    suspend operator fun invoke() {
        logic.showEffect(PhoneEnter.Effect.ShowIdentificationInfo)
    }
}
