package ru.quasano.money.remoteconfig.model

import g3.c_2

/**
 * Provides parameters for marketing suggestions.
 *
 * @param userShouldBeIdleAtLeastMs  Minimum time in ms the user should be idle
 * @param daysBetweenSuggestions     Days between showing the suggestion
 * @param lastShowDateReset          Value for resetting the last show date
 */
data class ValleLorConfig(

    @c_2("user_should_be_idle_at_least_ms")
    val userShouldBeIdleAtLeastMs: Long,

    @c_2("days_between_suggestions")
    val daysBetweenSuggestions: Long,

    @c_2("lastShowDateReset")
    val lastShowDateReset: Long

)
