package ru.quasano.money.onboarding.api.repository

import clientapi.ApiServiceProvider
import api.error.TechnicalFailure
import onboarding.recommendations.OnboardingRecommendationsErrorResponse
import onboarding.recommendations.OnboardingRecommendationsResponse
import onboarding.recommendations.SuccessResponse
import app.provider.ItemsProvider
import api.result.Outcome
import ru.quasano.money.client.api.errors.exception.execute

class OnboardingRepositoryImpl(
    private val onboardingService: ApiServiceProvider
) : ItemsProvider {
    override val provider: Outcome<OnboardingRecommendationsResponse>
        get() {
            // Exceptions thrown by the service call are left to execute to turn into a failure rather
            // than escaping to the caller.
            return execute {
                // Only a success response becomes Outcome.Success; any error response maps to a
                // generic TechnicalFailure, so error details are not passed on.
                when (val response = onboardingService.api) {
                    is SuccessResponse -> {
                        Outcome.Success(response)
                    }
                    is OnboardingRecommendationsErrorResponse -> Outcome.Failure(TechnicalFailure())

                }
            }
        }
}
