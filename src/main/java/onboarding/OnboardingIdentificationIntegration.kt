package onboarding

import android.content.Intent

/**
 * What the onboarding identification screen needs from its host activity: the intents of the
 * identification screens it opens.
 */
interface OnboardingIdentificationIntegration {

    /**
     * Opens the identification statuses.
     */
    val statusesIntent: Intent

    /**
     * Starts identification through the public services portal.
     */
    val esiaIntent: Intent

    /**
     * Starts identification through the tax service.
     */
    val fnsIntent: Intent
}
