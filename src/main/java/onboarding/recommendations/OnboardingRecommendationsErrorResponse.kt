/*
 * Error variant of the recommendations response, built from the JSON "error" field.
 */
package onboarding.recommendations

import com.google.gson.annotations.SerializedName
import errors3.Error as ApiError

data class OnboardingRecommendationsErrorResponse(
    @SerializedName("error")
    private val error: ApiError
) : OnboardingRecommendationsResponse()
