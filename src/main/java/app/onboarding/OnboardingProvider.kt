/*
 * Exposes the onboarding main provider to whatever holds this dependency.
 */
package app.onboarding

interface OnboardingProvider {
    val onboarding: OnboardingMainProvider
}
