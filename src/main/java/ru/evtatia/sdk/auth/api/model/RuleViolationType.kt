package ru.evtatia.sdk.auth.api.model

/**
 * Server rules whose violation is reported by [RulesViolationFailure].
 */
enum class RuleViolationType {
    /**
     * The user's authorization was revoked; the session has to end.
     */
    AUTHORIZATION_REVOKED
}
