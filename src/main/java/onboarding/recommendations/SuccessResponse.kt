package onboarding.recommendations

import ru.quasano.money.onboarding.api.model.OnboardingItem

/**
 * Success body: the recognised onboarding items in the order the server sent them.
 */
data class SuccessResponse(
    val items: List<OnboardingItem>
) : OnboardingRecommendationsResponse()
