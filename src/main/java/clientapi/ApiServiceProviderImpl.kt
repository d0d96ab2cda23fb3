/*
 * Exposes onboarding recommendations fetched through the API client.
 */
package clientapi

import onboarding.recommendations.OnboardingRecommendationsEndpoint
import onboarding.recommendations.OnboardingRecommendationsResponse
import ru.quasano.money.client.api.ApiClient

class ApiServiceProviderImpl(
    private val apiClient: ApiClient

) : ApiServiceProvider {
    /**
     * Has no backing field, so each read runs a new request.
     */
    override val api: OnboardingRecommendationsResponse
        get() = apiClient.execute(OnboardingRecommendationsEndpoint(), OnboardingRecommendationsResponse::class.java)
}
