package app.session.domain

/**
 * Base of the domain session types; the mapper turns each API session subclass into one of its
 * subclasses.
 */
sealed class ActiveSession
