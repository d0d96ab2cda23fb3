/*
 * Exposes an Outcome wrapping the onboarding recommendations response through a single read-only
 * property.
 */
package app.provider

import api.result.Outcome
import onboarding.recommendations.OnboardingRecommendationsResponse

interface ItemsProvider {
    val provider: Outcome<OnboardingRecommendationsResponse>
}
