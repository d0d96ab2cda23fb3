package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

/**
 * Provides parameters for marketing suggestions.
 *
 * @param userShouldBeIdleAtLeastMs  Minimum time in ms the user should be idle
 * @param daysBetweenSuggestions     Days between showing the suggestion
 * @param lastShowDateReset          Value for resetting the last show date
 */
data class ValleLorConfig(

    @SerializedName("user_should_be_idle_at_least_ms")
    val userShouldBeIdleAtLeastMs: Long,

    @SerializedName("days_between_suggestions")
    val daysBetweenSuggestions: Long,

    @SerializedName("lastShowDateReset")
    val lastShowDateReset: Long

)
