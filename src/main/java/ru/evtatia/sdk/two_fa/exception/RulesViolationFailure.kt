/*
 * Groups rule-violation failures as field-less singleton subtypes of Failure, so a when over them
 * can list every case.
 */
package ru.evtatia.sdk.two_fa.exception

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class RulesViolationFailure : Failure() {
    object ActiveSessionIsExpiredFailure : RulesViolationFailure()

    /**
     * User is out of attempts for the operation.
     */
    object NoAttemptsLeftFailure : RulesViolationFailure()

    object InvalidSecretFailure : RulesViolationFailure()
    object VelocityCheckFailure : RulesViolationFailure()
}
