/*
 * Sends a SetPhone action, together with the country selected in the current content state, to the
 * interactor and returns the action it produces.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class SetPhoneHandler(
    private val logic: PhoneEnterBusinessLogic,
    private val action: PhoneEnter.Action,
    private val content: PhoneEnter.State.Content
) {
    suspend operator fun invoke(): PhoneEnter.Action {
        val selectedCountry = content.selectedCountry
        // The cast requires a SetPhone action.
        return logic.interactor.setPhone(action as PhoneEnter.Action.SetPhone, selectedCountry)
    }
}
