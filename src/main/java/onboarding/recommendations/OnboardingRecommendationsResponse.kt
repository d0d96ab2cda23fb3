/*
 * Sealed root of recommendations responses; Gson builds it through the named custom deserializer.
 */
package onboarding.recommendations

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.onboarding.api.deserializer.OnboardingRecommendationsResponseDeserializer

@JsonAdapter(OnboardingRecommendationsResponseDeserializer::class)
sealed class OnboardingRecommendationsResponse
