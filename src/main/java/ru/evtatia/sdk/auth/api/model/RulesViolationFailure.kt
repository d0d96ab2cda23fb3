package ru.evtatia.sdk.auth.api.model

import kotlinx.parcelize.Parcelize

/**
 * Failure if the server refused the operation because one of its rules was broken.
 *
 * @property rule The rule that was broken.
 */
@Parcelize
data class RulesViolationFailure(
    val rule: RuleViolationType
) : Failure()
