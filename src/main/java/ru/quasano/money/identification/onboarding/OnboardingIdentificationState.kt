/*
 * Screen states the fragment renders: a loading indicator, or content with an optional list of
 * feature highlights.
 */
package ru.quasano.money.identification.onboarding

import app.content.Feature

sealed class OnboardingIdentificationState {

    object Loading : OnboardingIdentificationState() {
        override fun toString(): String = "Loading"
    }

    data class Content(val highlights: List<Feature>?)
        : OnboardingIdentificationState()
}
