/*
 * Takes predefinedPhone from a ShowContentWithPreloadedData action and sends it to showEffect as a
 * FillEditText effect, and other subtypes throw ClassCastException.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class PreloadedPhoneFillEffect(
    private val businessLogic: PhoneEnterBusinessLogic,
    private val action: PhoneEnter.Action
) {
    suspend fun execute() = businessLogic.showEffect(PhoneEnter.Effect.FillEditText((action as PhoneEnter.Action.ShowContentWithPreloadedData).predefinedPhone))
}
