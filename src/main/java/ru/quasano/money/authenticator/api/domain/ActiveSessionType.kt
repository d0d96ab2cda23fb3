package ru.quasano.money.authenticator.api.domain

/**
 * Possible session types. Used as search parameters for a list of sessions.
 */
enum class ActiveSessionType {

    /**
     * Push notification in the application
     */
    PUSH_APP,

    /**
     * Push notification with code
     */
    PUSH_CODE,

    /**
     * Undefined session type.
     */
    UNKNOWN
}
