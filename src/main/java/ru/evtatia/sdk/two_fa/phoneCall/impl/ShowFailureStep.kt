/*
 * Wraps the failure carried by a TechnicalFail action in a ShowFailure effect and emits it through
 * logic.showEffect, returning nothing.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallEffect

internal class ShowFailureStep(
    private val logic: PhoneCallBusinessLogic,
    private val action: PhoneCallAction
) {

    suspend operator fun invoke() {
        logic.showEffect
            .invoke(
                PhoneCallEffect.ShowFailure((action as PhoneCallAction.TechnicalFail).failure)
            )
    }

}
