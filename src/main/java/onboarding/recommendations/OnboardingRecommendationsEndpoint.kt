/*
 * Marker type that links the onboarding recommendations path to a model alias.
 */
package onboarding.recommendations

import api.result.ModelAlias

@ModelAlias("wallet/v1/onboarding/recommendations/")
class OnboardingRecommendationsEndpoint
