/*
 * Emits the CloseScreen effect through logic.showEffect and returns nothing to the caller.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallEffect

internal class CloseScreenStep(private val logic: PhoneCallBusinessLogic) {

    suspend operator fun invoke() {
        logic.showEffect.invoke(PhoneCallEffect.CloseScreen)
    }
}
