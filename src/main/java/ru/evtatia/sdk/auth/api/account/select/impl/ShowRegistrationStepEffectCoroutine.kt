/*
 * Emits a ShowRegistrationStep effect holding the registrationProcess of a RegistrationSuccess
 * action; any other action throws ClassCastException.
 */
package ru.evtatia.sdk.auth.api.account.select.impl

import ru.evtatia.sdk.auth.api.account.select.SelectAccount

suspend fun SelectAccountBusinessLogic.ShowRegistrationStepEffectCoroutine(action: SelectAccount.Action) {
    showEffect(SelectAccount.Effect.ShowRegistrationStep((action as SelectAccount.Action.RegistrationSuccess).registrationProcess))
}
