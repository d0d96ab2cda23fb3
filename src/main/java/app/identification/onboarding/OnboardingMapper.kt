/*
 * Maps onboarding inputs to OnboardingIdentificationAction values. A flag picks which screen to
 * open, and an identification info outcome becomes a ShowContent action.
 */
@file:JvmName("OnboardingMapper")

package app.identification.onboarding

import app.content.IdentificationInfo
import api.result.Outcome
import ru.quasano.money.identification.onboarding.OnboardingIdentificationAction
import ru.quasano.money.immutable.content.model.StatusType

/**
 * True yields OpenWelradexMethodsDialog; false yields OpenFnsIdentification.
 */
fun toOnboardingState(isNeedToShowDialog: Boolean): OnboardingIdentificationAction {
    return when {
        isNeedToShowDialog -> OnboardingIdentificationAction.OpenWelradexMethodsDialog
        else -> OnboardingIdentificationAction.OpenFnsIdentification
    }
}

fun mapInfoResponse(response: Outcome<List<IdentificationInfo>>): OnboardingIdentificationAction.ShowContent {
    // A failure gives ShowContent with its defaults. On success, first throws
    // NoSuchElementException when no entry has StatusType.ANONYMOUS, and that includes an empty
    // list.
    return when (response) {
        is Outcome.Failure -> OnboardingIdentificationAction.ShowContent()
        is Outcome.Success -> OnboardingIdentificationAction.ShowContent(response.value.first { it.statusType == StatusType.ANONYMOUS }.highlights)
    }
}
