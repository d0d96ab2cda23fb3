/*
 * Lists the actions that drive the onboarding identification view model; the fragment sends four
 * of the parameterless ones from button clicks and dialog callbacks.
 */
package ru.quasano.money.identification.onboarding

import app.content.Feature

sealed class OnboardingIdentificationAction {

    /**
     * Each object overrides toString so logs show a readable name instead of the default class
     * name with a hash.
     */
    object StartIdentification : OnboardingIdentificationAction() {
        override fun toString(): String = "StartIdentification"
    }

    object OpenAllIdentifications : OnboardingIdentificationAction() {
        override fun toString(): String = "OpenAllIdentifications"
    }

    object OpenWelradexMethodsDialog : OnboardingIdentificationAction() {
        override fun toString(): String = "OpenWelradexMethodsDialog"
    }

    object OpenFnsIdentification : OnboardingIdentificationAction() {
        override fun toString(): String = "OpenFnsIdentification"
    }

    object OpenEsiaIdentification : OnboardingIdentificationAction() {
        override fun toString(): String = "OpenEsiaIdentification"
    }

    /**
     * highlights defaults to null, so the action can be built without a feature list.
     */
    data class ShowContent(val highlights: List<Feature>? = null)
        : OnboardingIdentificationAction()
}
