@file:JvmName("OnboardingMapper")

package app.identification.onboarding

import app.content.IdentificationInfo
import api.result.Outcome
import ru.quasano.money.identification.onboarding.OnboardingIdentificationEffect
import ru.quasano.money.immutable.content.model.StatusType

/**
 * Returns the methods dialog when the flag is set and FNS identification otherwise.
 */
fun toOnboardingState(isNeedToShowDialog: Boolean): OnboardingIdentificationEffect {
    return when {
        isNeedToShowDialog -> OnboardingIdentificationEffect.OpenWelradexMethodsDialog
        else -> OnboardingIdentificationEffect.OpenFnsIdentification
    }
}

/**
 * A failure yields empty content. A success takes the highlights of the first ANONYMOUS entry, and
 * first throws NoSuchElementException if the list has none.
 */
fun mapInfoResponse(response: Outcome<List<IdentificationInfo>>): OnboardingIdentificationEffect.ShowContent {
    return when (response) {
        is Outcome.Failure -> OnboardingIdentificationEffect.ShowContent()
        is Outcome.Success -> OnboardingIdentificationEffect.ShowContent(response.value.first { it.statusType == StatusType.ANONYMOUS }.highlights)
    }
}
