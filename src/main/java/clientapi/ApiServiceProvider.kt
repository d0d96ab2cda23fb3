/*
 * Gives access to onboarding recommendations through the api property.
 */
package clientapi

import onboarding.recommendations.OnboardingRecommendationsResponse

interface ApiServiceProvider {
    val api: OnboardingRecommendationsResponse
}
