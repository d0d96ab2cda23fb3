package app.config

/**
 * Posted on the default event bus when the stored wallet token has been cleared, so screens that
 * hold the token drop it.
 */
class LogoutEvent
