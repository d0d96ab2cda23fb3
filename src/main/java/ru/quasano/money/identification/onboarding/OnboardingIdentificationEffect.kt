/*
 * Sealed set of four singleton effects for the onboarding identification screen; each overrides
 * toString with its own name, so logs print that name instead of the default class-and-hash text.
 */
package ru.quasano.money.identification.onboarding

/**
 * One-off effects of the onboarding identification screen: which identification screen to open.
 */
sealed class OnboardingIdentificationEffect {

    /**
     * Being objects, effects compare by identity.
     */
    object ShowFnsIdentification : OnboardingIdentificationEffect() {
        override fun toString(): String = "ShowFnsIdentification"
    }

    object ShowEsiaIdentification : OnboardingIdentificationEffect() {
        override fun toString(): String = "ShowEsiaIdentification"
    }

    object ShowWelradexMethodsDialog : OnboardingIdentificationEffect() {
        override fun toString(): String = "ShowWelradexMethodsDialog"
    }

    object ShowIdentificationStatuses : OnboardingIdentificationEffect() {
        override fun toString(): String = "ShowIdentificationStatuses"
    }
}
